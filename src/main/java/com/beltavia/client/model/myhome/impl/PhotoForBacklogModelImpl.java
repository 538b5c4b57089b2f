/*
 * Implements IPhotoForBacklogModel by forwarding page and type in the same order to
 * BeltaviaService.photoForBacklog, with the service fetched through NetManager on each call and no
 * state kept between pages.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.PhotoforbacklogBean;
import com.beltavia.client.model.myhome.IPhotoForBacklogModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class PhotoForBacklogModelImpl implements IPhotoForBacklogModel {


    @Override
    public Observable<HttpResult<List<PhotoforbacklogBean>>> photoForBacklog(int page, String type) {
        return NetManager.getInstance().create(BeltaviaService.class).photoForBacklog(page, type);
    }
}
