package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.auth.SendMessageBean;
import com.beltavia.client.model.loader.BasicLoader;
import com.beltavia.client.model.my.ISendAuthCode;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

/**
 * Sends the signing SMS code; like AuthLoader, the answer arrives on the main thread.
 */
public class SendAuthCodeModel extends BasicLoader implements ISendAuthCode {
    @Override
    public Observable<HttpResult<SendMessageBean>> sendAuthCode(Map<String, String> params) {
        // sendMeesage builds the request on the main Retrofit. The Observable sends it only when
        // subscribed.
        return observe(NetManager.getInstance().create(BeltaviaService.class).sendMeesage(params));
    }
}
