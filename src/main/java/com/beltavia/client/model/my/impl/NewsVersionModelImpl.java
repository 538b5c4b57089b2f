/*
 * Asks BeltaviaService.newsVersion for the ApkModel matching the given type string and returns
 * that Observable as is, with no thread switching. The service comes from NetManager on each call.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.ApkModel;
import com.beltavia.client.model.my.INewsVersionModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class NewsVersionModelImpl implements INewsVersionModel {
    @Override
    public Observable<HttpResult<ApkModel>> newsVersion(String type) {
        return NetManager.getInstance().create(BeltaviaService.class).newsVersion(type);
    }
}
