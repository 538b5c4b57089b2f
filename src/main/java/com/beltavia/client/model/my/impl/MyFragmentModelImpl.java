/*
 * Implements exitLogin and the contract-detail lookup by handing each straight to BeltaviaService
 * and returning its Observable.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.model.my.IMyFragmentModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class MyFragmentModelImpl implements IMyFragmentModel {
    /**
     * Used only by contractDetails; exitLogin asks NetManager for a service on each call instead.
     */
    BeltaviaService service = NetManager.getInstance().create(BeltaviaService.class);
    @Override
    public Observable<HttpResult<String>> exitLogin() {
        return NetManager.getInstance().create(BeltaviaService.class).exitLogin();
    }

    @Override
    public Observable<HttpResult<ContractDetailsBean>> contractDetails(String id) {
        return service.contractDetails(id);
    }
}
