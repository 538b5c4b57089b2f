/*
 * Loads the detail list for one item id and hands it to the view tagged "homeDetails", sending
 * failures to onError. The subscription is stored in mSubscription and then added to the base
 * composite, so detach can cancel it.
 */
package com.beltavia.client.presenter.home;

import android.content.Context;

import com.beltavia.client.data.home.HomeDetailsBean;
import com.beltavia.client.model.home.IHomeDetailsModel;
import com.beltavia.client.model.home.impl.HomeDetailsModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

public class HomeDetailsPresenter extends BasePresenter<ViewImpl> {
    private IHomeDetailsModel mModel = new HomeDetailsModelImpl();

    public HomeDetailsPresenter() {
    }

    //获取详情列表
    public void homeDetails(Context context, String id) {
        // The id goes unchanged to the model, and the result comes back as a list of
        // HomeDetailsBean rather than a single bean.
        mSubscription = RxManager.getInstance().doSubscribe(mModel.homeDetails(id), new RxSubscriber<List<HomeDetailsBean>>(context) {
            @Override
            protected void _onNext(List<HomeDetailsBean> homeDetailsBeen) {
                mView.<List<HomeDetailsBean>>onSuccess("homeDetails", homeDetailsBeen);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }
}
