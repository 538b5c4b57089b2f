/*
 * Serves the home screen with two independent requests: the banner list from the home model and
 * the recommended project list from the renovation order model. Each result goes to the view's
 * onSuccess under its own tag, "homeBannerList" or "projectList", so the shared callback can tell
 * them apart. Both subscriptions are added to the base composite, so they can run at the same time
 * and are cancelled together on detach.
 */
package com.beltavia.client.presenter.home;

import android.content.Context;

import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.model.home.IHomeModel;
import com.beltavia.client.model.home.impl.HomeModelImpl;
import com.beltavia.client.model.my.RenovationOrderModel;
import com.beltavia.client.model.my.impl.RenovationOrderModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 首页
 */
public class HomePersenter extends BasePresenter<ViewImpl> {
    private IHomeModel homeModel = new HomeModelImpl();
    private RenovationOrderModel renovationOrderImpl = new RenovationOrderModelImpl();

    public void getBannerList(Context context) {
        // mSubscription only refers to the latest request. An earlier one stays tracked through
        // the composite.
        mSubscription = RxManager.getInstance().doSubscribe(homeModel.getBannerList(), new RxSubscriber<List<HomeBannerListBean>>(context) {
            @Override
            protected void _onNext(List<HomeBannerListBean> listBeens) {
                mView.<List<HomeBannerListBean>>onSuccess("homeBannerList", listBeens);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }

    //首页推荐案例
    public void getProjectList(Context context) {
        // Project results come from the order model as RenovationOrderBean lists, not from the
        // home model.
        mSubscription = RxManager.getInstance().doSubscribe(renovationOrderImpl.getProjectList(), new RxSubscriber<List<RenovationOrderBean>>(context) {
            @Override
            protected void _onNext(List<RenovationOrderBean> homeProjectBeens) {
                mView.<List<RenovationOrderBean>>onSuccess("projectList", homeProjectBeens);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }
}
