/*
 * Drives the registration screen through four model calls: registering, checking a phone, sending
 * a verification code and resetting a password. It reports to a RegisgerView, which gives each
 * success its own view method instead of a tagged onSuccess, while every failure goes to the
 * shared onError. Each subscription is kept in mSubscription and added to the base composite. So
 * attach must run before any call, and detach cancels every request still pending.
 */
package com.beltavia.client.presenter.login;

import android.content.Context;

import com.beltavia.client.model.login.IUserRegiseterModel;
import com.beltavia.client.model.login.impl.UserRegiseterModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.RegisgerView;

import java.util.Map;

/**
 * 注册
 */
public class RegisterPresenter extends BasePresenter<RegisgerView> {
    private IUserRegiseterModel mModel = new UserRegiseterModelImpl();

    public RegisterPresenter() {
    }

    /**
     * The form map goes to the model unchanged, and the reply string is handed to
     * registerComplete.
     */
    public void userRegister(Context context, Map<String, String> map) {
        mSubscription = RxManager.getInstance().doSubscribe(mModel.userRegister(map), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String d) {
                mView.registerComplete(d);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * phone, country_code and type pass unchanged to the model's idelPhone, and the reply string
     * goes to the view's idelPhone.
     */
    public void dialPhone(Context context, String phone, String country_code, String type) {
        mSubscription = RxManager.getInstance().doSubscribe(mModel.idelPhone(phone, country_code, type), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String d) {
                mView.idelPhone(d);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * Takes the same three arguments as dialPhone. The reply string goes to setCode on the view.
     */
    public void sendCode(Context context, String phone, String country_code, String type) {
        mSubscription = RxManager.getInstance().doSubscribe(mModel.sendCode(phone, country_code, type), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String s) {
                mView.setCode(s);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * The map is sent as-is, and the reply string goes to resetPassword on the view.
     */
    public void userResetPassword(Context context, Map<String, String> map) {
        mSubscription = RxManager.getInstance().doSubscribe(mModel.userResetPassword(map), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String s) {
                mView.resetPassword(s);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }
}
