/*
 * Declares sending an auth code from a map of parameters, answered with a SendMessageBean result.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.auth.SendMessageBean;

import java.util.Map;

import retrofit2.http.FieldMap;

import rx.Observable;

public interface ISendAuthCode {

    Observable<HttpResult<SendMessageBean>> sendAuthCode( @FieldMap Map<String, String> params);
}
