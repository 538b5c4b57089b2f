/*
 * Posts a parameter map to the link model and forwards the raw response object to the view under
 * the tag "linkstatus", or calls onError on failure.
 */
package com.beltavia.client.presenter.home;

import android.content.Context;

import com.beltavia.client.model.home.ILinkModel;
import com.beltavia.client.model.home.impl.ILinkModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

public class LinkPresenter extends BasePresenter<ViewImpl> {

    private ILinkModel iLinkmodel = new ILinkModelImpl();

    public void ilinkstatus(Context context, Map<String, String> hashhap) {
        // Goes through addSubscription, so the model returns an HttpResult-wrapped observable and
        // the subscription joins the base composite.
        addSubscription(iLinkmodel.linkStatus(hashhap), new RxSubscriber<Object>(context) {
            @Override
            protected void _onNext(Object pojo) {
                mView.<Object>onSuccess("linkstatus", pojo);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
