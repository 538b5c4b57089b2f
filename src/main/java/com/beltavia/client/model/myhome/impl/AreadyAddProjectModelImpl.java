/*
 * Implements IAreadyAddProjectModel with three one-line delegations to BeltaviaService, each
 * getting the service through NetManager.getInstance().create and passing its inputs through
 * unchanged.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.HomeMessageList;
import com.beltavia.client.data.myhome.MyHomeBean;
import com.beltavia.client.model.myhome.IAreadyAddProjectModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

/**
 * Every method makes a new BeltaviaService proxy, so nothing is cached between calls.
 */
public class AreadyAddProjectModelImpl implements IAreadyAddProjectModel {


    @Override
    public Observable<HttpResult<MyHomeBean>> myHome(String projectid) {

        // The project id is passed as is; no null or empty check happens here, so such values
        // reach the service call unchanged.
        return NetManager.getInstance().create(BeltaviaService.class).myHome(projectid);
    }

    @Override
    public Observable<HttpResult<String>> bindProject() {
        return NetManager.getInstance().create(BeltaviaService.class).bindProject();
    }

    @Override
    public Observable<HttpResult<List<HomeMessageList>>> getMyHomeNotice() {
        return NetManager.getInstance().create(BeltaviaService.class).getMyHomeNotice();
    }
}
