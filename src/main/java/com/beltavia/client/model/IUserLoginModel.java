/*
 * Declares login by account and password, emitting a wrapped UserLogin result.
 */
package com.beltavia.client.model;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.UserLogin;

import rx.Observable;

public interface IUserLoginModel {
    Observable<HttpResult<UserLogin>> userLogin(String account, String pass);
}
