/*
 * Contract for an argument-free request whose result is a PowerHtBean inside an Observable
 * HttpResult.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.PowerHtBean;

import rx.Observable;

public interface PowerModel {
    /*获取当前权限*/
    Observable<HttpResult<PowerHtBean>> getPower();
}
