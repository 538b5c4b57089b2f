/*
 * Implements IComplaintDetailsModel by passing the complaint id straight to
 * BeltaviaService.complainDetail, with the service fetched from NetManager per call and no state
 * held.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ComplainBean;
import com.beltavia.client.model.myhome.IComplaintDetailsModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class ComPlaintDetailsModelImpl implements IComplaintDetailsModel {


    @Override
    public Observable<HttpResult<ComplainBean>> complainDetail(int complainId) {
        return NetManager.getInstance().create(BeltaviaService.class).complainDetail(complainId);
    }
}
