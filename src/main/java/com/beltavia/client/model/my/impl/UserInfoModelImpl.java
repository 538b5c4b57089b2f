/*
 * Updates user info by passing the parameter map unchanged to BeltaviaService.updateUserInfo and
 * returning that Observable without any scheduler. The service comes from NetManager on each call.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.my.IUserInfoModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class UserInfoModelImpl implements IUserInfoModel {

    @Override
    public Observable<HttpResult<String>> updateUserinfo(Map<String, String> params) {
        return NetManager.getInstance().create(BeltaviaService.class).updateUserInfo(params);
    }
}
