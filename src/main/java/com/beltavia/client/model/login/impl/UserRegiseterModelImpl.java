/*
 * Implements the registration model by forwarding each call to BeltaviaService with its arguments
 * in the same order, getting the service from NetManager on every call. The Observables come back
 * without schedulers, so callers choose the subscribe and observe threads.
 */
package com.beltavia.client.model.login.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.login.IUserRegiseterModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class UserRegiseterModelImpl implements IUserRegiseterModel {
    @Override
    public Observable<HttpResult<String>> userRegister(Map<String, String> params) {
        return NetManager.getInstance().create(BeltaviaService.class).userRegister(params);
    }

    @Override
    public Observable<HttpResult<String>> sendCode(String account, String scene, String areaCode) {
        return NetManager.getInstance().create(BeltaviaService.class).sendCode(account, scene, areaCode);
    }

    @Override
    public Observable<HttpResult<String>> userResetPassword(Map<String, String> params) {
        return NetManager.getInstance().create(BeltaviaService.class).userResetPassword(params);
    }

    @Override
    public Observable<HttpResult<String>> idelPhone(String areaCode, String phone, String scene) {
        // Passes areaCode, phone and scene in that order, which matches the interface but not
        // sendCode's layout; all three are Strings, so the compiler would not catch a swap here.
        return NetManager.getInstance().create(BeltaviaService.class).idelPhone(areaCode,phone,scene);
    }
}
