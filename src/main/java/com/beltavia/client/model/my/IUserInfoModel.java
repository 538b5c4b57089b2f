/*
 * Declares one request that updates user info from a parameter map.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;

import java.util.Map;

import rx.Observable;

public interface IUserInfoModel {
    Observable<HttpResult<String>> updateUserinfo(Map<String, String> params);

}
