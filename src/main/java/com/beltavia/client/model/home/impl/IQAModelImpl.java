/*
 * Implements IQAModel by sending the map body to BeltaviaService.QASubmit through the NetManager
 * singleton and returning the resulting Observable with no added handling.
 */
package com.beltavia.client.model.home.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.UserLogin;
import com.beltavia.client.model.home.IQAModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class IQAModelImpl implements IQAModel {

    @Override
    public Observable<HttpResult<UserLogin.UserBean>> qasubmit(Map<String, String> body) {
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .QASubmit(body);
    }
}
