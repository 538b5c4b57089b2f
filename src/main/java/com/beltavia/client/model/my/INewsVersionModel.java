/*
 * Declares one request that returns an ApkModel for the given type string.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.ApkModel;

import rx.Observable;

public interface INewsVersionModel {
    Observable<HttpResult<ApkModel>> newsVersion( String type);

}
