/*
 * Implements ILinkModel by passing the string map to BeltaviaService.ilinkstatus, which it gets
 * from the NetManager singleton, and returning that Observable as is.
 */
package com.beltavia.client.model.home.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.home.ILinkModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class ILinkModelImpl implements ILinkModel {

    @Override
    public Observable<HttpResult<Object>> linkStatus(Map<String, String> body) {
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .ilinkstatus(body);
    }
}
