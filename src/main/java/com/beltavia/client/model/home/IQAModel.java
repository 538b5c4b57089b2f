/*
 * Declares a submit that takes a string map body and emits a wrapped UserLogin.UserBean.
 */
package com.beltavia.client.model.home;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.UserLogin;

import java.util.Map;

import rx.Observable;

public interface IQAModel {
    Observable<HttpResult<UserLogin.UserBean>> qasubmit(Map<String, String> body);
}
