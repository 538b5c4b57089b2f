/*
 * Implements IDecorationProgressModel by passing the project id unchanged to
 * BeltaviaService.schedule, obtaining the service from NetManager on every call and holding no
 * fields.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ScheduleEntity;
import com.beltavia.client.model.myhome.IDecorationProgressModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class DecorationProgressModelImpl implements IDecorationProgressModel {
    @Override
    public Observable<HttpResult<ScheduleEntity>> schedule(String projectId) {
        return NetManager.getInstance()
                .create(BeltaviaService.class).schedule(projectId);
    }
}
