/*
 * Implements MyHomeFileModel by handing the request map unchanged to BeltaviaService.myhomefile,
 * with the service obtained from NetManager each call; building the map is left to the caller.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.MyHomeFileData;
import com.beltavia.client.model.myhome.MyHomeFileModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class MyHomeFileModelImpl implements MyHomeFileModel {

    @Override
    public Observable<HttpResult<MyHomeFileData>> myhomefile(Map<String, String> reqMap) {
        return NetManager.getInstance().create(BeltaviaService.class).myhomefile(reqMap);
    }
}
