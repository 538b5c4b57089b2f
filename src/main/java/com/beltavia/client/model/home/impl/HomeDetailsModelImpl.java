/*
 * Implements IHomeDetailsModel by creating the BeltaviaService client through NetManager and
 * returning its homeDetails Observable.
 */
package com.beltavia.client.model.home.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.HomeDetailsBean;
import com.beltavia.client.model.home.IHomeDetailsModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class HomeDetailsModelImpl implements IHomeDetailsModel {

    /**
     * The parameter is named id here but page in the interface. Java binds by position, so the
     * same value reaches homeDetails.
     */
    @Override
    public Observable<HttpResult<List<HomeDetailsBean>>> homeDetails(String id) {
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .homeDetails(id);
    }
}
