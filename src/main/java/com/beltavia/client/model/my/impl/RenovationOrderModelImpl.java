/*
 * Fetches the project list, a list of RenovationOrderBean, by calling getProjectList on a
 * BeltaviaService got from NetManager each time. The Observable is returned without schedulers or
 * error handling.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.model.my.RenovationOrderModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class RenovationOrderModelImpl implements RenovationOrderModel  {
    @Override
    public Observable<HttpResult<List<RenovationOrderBean>>> getProjectList() {
        return NetManager.getInstance().create(BeltaviaService.class).getProjectList();
    }
}
