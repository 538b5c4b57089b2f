/*
 * Declares a submit that takes a map body and emits a wrapped string result.
 */
package com.beltavia.client.model.home;

import com.beltavia.client.constant.HttpResult;

import java.util.Map;

import rx.Observable;

public interface IFreeSubmitModel {
    Observable<HttpResult<String>> freeSubmit(Map<String, Object> body);
}
