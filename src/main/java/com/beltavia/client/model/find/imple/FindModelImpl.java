/*
 * Implements FindModel by building the BeltaviaService client from the NetManager singleton on
 * each call and returning that service's Observable as is. This class adds no scheduling or error
 * handling of its own.
 */
package com.beltavia.client.model.find.imple;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.model.find.FindModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class FindModelImpl implements FindModel {

    @Override
    public Observable<HttpResult<List<HomeBannerListBean>>> getFindList() {
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .findList();
    }

    @Override
    public Observable<HttpResult<List<HomeBannerListBean>>> getCollectionFindList(String id) {
        // The id is handed to collectionFindList unchanged, with no null or empty check.
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .collectionFindList(id);
    }
}
