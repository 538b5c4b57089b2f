/*
 * Logs a user in by passing the phone and password unchanged to BeltaviaService.userLogin and
 * returning that Observable as is, so the caller chooses the threads and handles errors.
 */
package com.beltavia.client.model.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.UserLogin;
import com.beltavia.client.model.IUserLoginModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

/**
 * Function:  用户登录Model 实现类
 */

public class UserLoginModelImpl implements IUserLoginModel {
    @Override
    public Observable<HttpResult<UserLogin>> userLogin(String phone, String password) {
        return NetManager.getInstance().create(BeltaviaService.class).userLogin(phone,password);
    }
}
