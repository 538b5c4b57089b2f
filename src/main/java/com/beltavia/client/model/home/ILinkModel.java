/*
 * Declares a status call that takes a string map and emits a wrapped untyped result.
 */
package com.beltavia.client.model.home;

import com.beltavia.client.constant.HttpResult;

import java.util.Map;

import rx.Observable;

public interface ILinkModel {
    Observable<HttpResult<Object>> linkStatus(Map<String, String> body);
}
