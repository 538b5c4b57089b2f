/*
 * Declares the contract requests: details looked up by a contract id, plus the pay order number
 * and fenleicontractDetail, which take parameter maps whose keys the caller must supply.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.FenleicontractDetailBean;
import com.beltavia.client.data.my.PayOrderNoBean;

import java.util.Map;

import rx.Observable;

/**
 * Function: 合同详情Model层
 */

public interface IContractDetailsModel {
    Observable<HttpResult<ContractDetailsBean>> contractDetails(String contractId);

    Observable<HttpResult<PayOrderNoBean>> payOrderNo(Map<String,String> params);

    Observable<HttpResult<FenleicontractDetailBean>> fenleicontractDetail(Map<String,String> params);

}
