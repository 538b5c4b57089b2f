/*
 * Declares two requests that each emit a wrapped HomeBannerListBean list: one with no arguments
 * and one that takes an id string.
 */
package com.beltavia.client.model.find;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.HomeBannerListBean;

import java.util.List;

import rx.Observable;

public interface FindModel {
    Observable<HttpResult<List<HomeBannerListBean>>> getFindList();

    Observable<HttpResult<List<HomeBannerListBean>>> getCollectionFindList(String id);
}
