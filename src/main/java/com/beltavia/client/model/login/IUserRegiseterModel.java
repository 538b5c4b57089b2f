/*
 * Declares the registration-side requests, each answering with an Observable of a string result.
 */
package com.beltavia.client.model.login;

import com.beltavia.client.constant.HttpResult;

import java.util.Map;

import rx.Observable;

/**
 * Function: 用户注册 Model层
 */

public interface IUserRegiseterModel {
    Observable<HttpResult<String>> userRegister(Map<String, String> params);

    Observable<HttpResult<String>> sendCode(String account, String scene, String areaCode);
    Observable<HttpResult<String>> userResetPassword(Map<String,String > params);

    /**
     * The arguments run area code, phone, scene, unlike sendCode's account, scene, area code, so
     * callers must keep this order.
     */
    Observable<HttpResult<String>> idelPhone(String areaCode, String phone, String scene);
}
