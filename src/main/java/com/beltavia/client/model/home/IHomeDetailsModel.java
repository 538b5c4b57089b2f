/*
 * Declares a request that emits a wrapped HomeDetailsBean list for one string argument.
 */
package com.beltavia.client.model.home;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.HomeDetailsBean;

import java.util.List;

import rx.Observable;

public interface IHomeDetailsModel {
    Observable<HttpResult<List<HomeDetailsBean>>> homeDetails(String page);
}
