/*
 * Implements the contract model by forwarding each call to one BeltaviaService held in a field.
 * The contract id and the parameter maps pass through unchanged, and the Observables come back
 * without schedulers.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.FenleicontractDetailBean;
import com.beltavia.client.data.my.PayOrderNoBean;
import com.beltavia.client.model.my.IContractDetailsModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class ContractDetailsModel implements IContractDetailsModel {
    /**
     * Obtained once when the model is constructed, so every call on this instance reuses the same
     * service object.
     */
    BeltaviaService service = NetManager.getInstance().create(BeltaviaService.class);

    @Override
    public Observable<HttpResult<ContractDetailsBean>> contractDetails(String contractId) {
        return service.contractDetails(contractId);
    }

    @Override
    public Observable<HttpResult<PayOrderNoBean>> payOrderNo(Map<String, String> params) {
        return service.payOrderNo(params);
    }

    @Override
    public Observable<HttpResult<FenleicontractDetailBean>> fenleicontractDetail(Map<String,String > params) {
        return service.fenleicontractDetail(params);
    }
}
