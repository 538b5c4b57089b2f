/*
 * Implements AllDecorationLogModel by forwarding the project id unchanged to
 * BeltaviaService.getAllDecorationLog, with the service obtained from NetManager on every call;
 * the class keeps no state.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.AllDecorationLogBean;
import com.beltavia.client.model.myhome.AllDecorationLogModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class AllDecaotionLogImpl implements AllDecorationLogModel {
    @Override
    public Observable<HttpResult<AllDecorationLogBean>> getAllDecorationLog(String projectId) {
        return NetManager.getInstance().
                create(BeltaviaService.class).
                getAllDecorationLog(projectId);
    }
}
