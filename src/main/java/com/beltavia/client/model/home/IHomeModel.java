/*
 * Declares a request with no arguments that emits a wrapped HomeBannerListBean list.
 */
package com.beltavia.client.model.home;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.HomeBannerListBean;

import java.util.List;

import rx.Observable;

public interface IHomeModel {
    Observable<HttpResult<List<HomeBannerListBean>>> getBannerList();
}
