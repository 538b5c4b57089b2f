/*
 * Implements PowerModel by calling the argument-free BeltaviaService.getPower on a service
 * obtained from NetManager each time, and returns its Observable without change.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.PowerHtBean;
import com.beltavia.client.model.myhome.PowerModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class PowerModelImpl implements PowerModel {

    @Override
    public Observable<HttpResult<PowerHtBean>> getPower() {
        return NetManager.getInstance().
                create(BeltaviaService.class).
                getPower();
    }

}
