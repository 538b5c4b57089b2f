/*
 * Implements ConfirmStartModel by forwarding each request map unchanged to BeltaviaService,
 * obtained from NetManager per call.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ConfirmData;
import com.beltavia.client.model.myhome.ConfirmStartModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class ConfirmStartModelImpl implements ConfirmStartModel {

    @Override
    public Observable<HttpResult<ConfirmData>> confirmstart(Map<String,String> reqMap) {
        return NetManager.getInstance().create(BeltaviaService.class).confirmstart(reqMap);
    }

    @Override
    public Observable<HttpResult<String>> confirmData(Map<String,String> reqMap) {
        // confirmData is served by the service method confirmproject, not by a same-named one, so
        // renaming either side must keep this mapping.
        return NetManager.getInstance().create(BeltaviaService.class).confirmproject(reqMap);
    }
}
