/*
 * Implements IFreeSubmitModel by creating the BeltaviaService client from the NetManager singleton
 * and returning its freeSubmit Observable.
 */
package com.beltavia.client.model.home.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.home.IFreeSubmitModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class FreeSubmitModelImpl implements IFreeSubmitModel {

    @Override
    public Observable<HttpResult<String>> freeSubmit(Map<String, Object> body) {
        // The map is passed to the service as given, and this method does not validate it.
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .freeSubmit(body);
    }
}
