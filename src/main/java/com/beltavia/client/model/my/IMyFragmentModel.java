/*
 * Declares two requests: exitLogin, which takes no arguments, and contract details looked up by
 * id.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.ContractDetailsBean;

import rx.Observable;

public interface IMyFragmentModel {
    Observable<HttpResult<String>> exitLogin();

    Observable<HttpResult<ContractDetailsBean>> contractDetails(String id);

}
