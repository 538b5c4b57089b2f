/*
 * Sends a free-application parameter map to the model and passes the returned string to the view
 * tagged "freeSubmit", or calls onError on failure. The subscription joins the base composite,
 * which requires attach to have run first.
 */
package com.beltavia.client.presenter.home;

import android.content.Context;

import com.beltavia.client.model.home.IFreeSubmitModel;
import com.beltavia.client.model.home.impl.FreeSubmitModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

/**
 * 免费申请
 */
public class FreeSubmitPresenter extends BasePresenter<ViewImpl> {
    private IFreeSubmitModel mFreeSubmitModel = new FreeSubmitModelImpl();

    public FreeSubmitPresenter() {
    }

    public void freeSubmit(Context context, Map<String, Object> params) {
        mSubscription = RxManager.getInstance().doSubscribe(mFreeSubmitModel.freeSubmit(params), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String data) {
                mView.<String>onSuccess("freeSubmit", data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        // Being in the composite lets detach cancel a submission still in flight.
        mCompositeSubscription.add(mSubscription);
    }
}
