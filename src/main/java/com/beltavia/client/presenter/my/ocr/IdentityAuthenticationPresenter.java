/*
 * Fetches identity-authentication data for a view. The model builds the request from the caller's
 * parameter map, addSubscription subscribes to it, and the result or the failure is passed on to
 * mView.
 */
package com.beltavia.client.presenter.my.ocr;

import android.content.Context;

import com.beltavia.client.data.my.IdentityAuthenticationBean;
import com.beltavia.client.model.my.impl.IdentityAuthenticationModelImpl;
import com.beltavia.client.model.my.ocr.IdentityAuthenticationModel;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

public class IdentityAuthenticationPresenter extends BasePresenter<ViewImpl> {

    /**
     * The model is created once for each presenter instance and used for every identityInfo call.
     */
    private IdentityAuthenticationModel model = new IdentityAuthenticationModelImpl();

    public void identityInfo(Context context, Map<String, String> params) {
        addSubscription(model.identityInfo(params), new RxSubscriber<IdentityAuthenticationBean>(context) {
            @Override
            protected void _onNext(IdentityAuthenticationBean bean) {
                // The "identity" tag lets a view that gets several results through onSuccess tell
                // this one apart.
                mView.onSuccess("identity", bean);
            }

            @Override
            protected void _onError() {
            mView.onError();
        }
        });
    }
}
