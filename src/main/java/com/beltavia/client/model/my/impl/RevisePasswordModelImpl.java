/*
 * Changes the password by forwarding the current and new passwords, in that order, to
 * BeltaviaService and returning its Observable unchanged.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.my.IRevisePasswordModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class RevisePasswordModelImpl implements IRevisePasswordModel {
    @Override
    public Observable<HttpResult<String>> resivePassword(String password, String newPassword) {
        // The interface method resivePassword maps onto the service's revisePassword.
        return NetManager.getInstance().create(BeltaviaService.class).revisePassword(password, newPassword);
    }

}
