/*
 * Sends login and user-info update requests to their models and passes each result to the view's
 * generic onSuccess, tagged with a string, or calls onError on failure. Both methods go through
 * the base class's addSubscription. That call puts the subscription into the composite created by
 * attach, so attach must run first.
 */
package com.beltavia.client.presenter;

import android.content.Context;

import com.beltavia.client.data.UserLogin;
import com.beltavia.client.model.IUserLoginModel;
import com.beltavia.client.model.impl.UserLoginModelImpl;
import com.beltavia.client.model.my.IUserInfoModel;
import com.beltavia.client.model.my.impl.UserInfoModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

/**
 * 用户登陆相关
 */
public class LoginPresenter extends BasePresenter<ViewImpl> {
    /**
     * Login goes through its own model, while profile updates use the separate user-info model
     * below.
     */
    private IUserLoginModel mIUserLoginModel = new UserLoginModelImpl();
    private IUserInfoModel userInfoModel = new UserInfoModelImpl();//用户模块
    public LoginPresenter() {
    }

    /**
     * The tag "login" is what tells this result apart from "updateuserinfo" inside the view's
     * shared onSuccess callback.
     */
    public void userLogin(Context context, String phone, String password) {
        addSubscription(mIUserLoginModel.userLogin(phone, password), new RxSubscriber<UserLogin>(context) {
            @Override
            protected void _onNext(UserLogin userLogin) {
                mView.<UserLogin>onSuccess("login", userLogin);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

    //修改用户信息
    public void UpdateUserInfo(Context context, Map<String,String> param) {
        // The param map goes to the model as-is. The reply arrives as a plain String.
        addSubscription(userInfoModel.updateUserinfo(param), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String pojo) {
                mView.<String>onSuccess("updateuserinfo", pojo);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
