/*
 * Fetches a project's cost info by passing the project id to BeltaviaService, got from NetManager
 * on each call, and returning its Observable with no threading applied.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.CostInfoBean;
import com.beltavia.client.model.my.CostInfoModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class CostInfoModelImpl implements CostInfoModel {
    @Override
    public Observable<HttpResult<CostInfoBean>> getCostInfo(String projectId) {
        return NetManager.getInstance().create(BeltaviaService.class).getCostInfo(projectId);
    }
}
