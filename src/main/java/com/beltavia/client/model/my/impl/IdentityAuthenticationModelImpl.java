/*
 * Sends identity details as a parameter map to BeltaviaService.identityInfo and returns the
 * resulting Observable of IdentityAuthenticationBean unchanged. The service comes from NetManager
 * on each call, and no schedulers are applied.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.IdentityAuthenticationBean;
import com.beltavia.client.model.my.ocr.IdentityAuthenticationModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class IdentityAuthenticationModelImpl implements IdentityAuthenticationModel {
    @Override
    public Observable<HttpResult<IdentityAuthenticationBean>> identityInfo(Map<String,String> params) {
        return NetManager.getInstance().create(BeltaviaService.class).identityInfo(params);
    }
}
