package com.beltavia.client.model.pay.impl;

import com.beltavia.client.api.PayService;
import com.beltavia.client.model.pay.IPayDepositModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class PayDepositModelImpl implements IPayDepositModel {
    @Override
    public Observable<String> payment(Map<String, String> params) {
        // Uses createPay rather than create, so payment goes through the client NetManager builds
        // for PayService instead of the one used for BeltaviaService.
        return NetManager.getInstance().createPay(PayService.class).goPay(params);
    }
}
