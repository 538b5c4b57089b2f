/*
 * Implements IHomeModel by fetching the banner list through a BeltaviaService client built by the
 * NetManager singleton.
 */
package com.beltavia.client.model.home.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.model.home.IHomeModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class HomeModelImpl implements IHomeModel {

    @Override
    public Observable<HttpResult<List<HomeBannerListBean>>> getBannerList() {
        // A new service client is requested from NetManager on every call, and the returned
        // Observable is not cached here.
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .bannerlist();
    }
}
