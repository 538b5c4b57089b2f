/*
 * Submits a question form map through the QA model and passes the resulting UserLogin.UserBean to
 * the view tagged "qasubmit", with failures sent to onError.
 */
package com.beltavia.client.presenter.home;

import android.content.Context;

import com.beltavia.client.data.UserLogin;
import com.beltavia.client.model.home.IQAModel;
import com.beltavia.client.model.home.impl.IQAModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

public class QAPresenter extends BasePresenter<ViewImpl> {
    private IQAModel qamodel = new IQAModelImpl();

    public void qaSubmit(Context context, Map<String, String> hm) {
        // The subscriber type UserLogin.UserBean must match what the HttpResult from qasubmit
        // carries. addSubscription ties the subscription to the base composite.
        addSubscription(qamodel.qasubmit(hm), new RxSubscriber<UserLogin.UserBean>(context) {
            @Override
            protected void _onNext(UserLogin.UserBean homeQABeen) {
                mView.<UserLogin.UserBean>onSuccess("qasubmit", homeQABeen);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
