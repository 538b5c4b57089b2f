/*
 * Fetches the discover list and one collection's discover list from FindModel and passes each list
 * to the view's onSuccess, tagged "findFragment" or "collectionfind". Unlike presenters that call
 * addSubscription, it subscribes through RxManager directly. It stores the result in the shared
 * mSubscription field and then adds it to the base composite, so attach must already have run.
 */
package com.beltavia.client.presenter.find;

import android.content.Context;

import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.model.find.FindModel;
import com.beltavia.client.model.find.imple.FindModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 发现相关
 */
public class FindPersenter extends BasePresenter<ViewImpl> {
    private FindModel findModel = new FindModelImpl();

    //获取发现集合列表
    public void getFindList(Context context) {
        mSubscription = RxManager.getInstance().doSubscribe(findModel.getFindList(), new RxSubscriber<List<HomeBannerListBean>>(context) {
            @Override
            protected void _onNext(List<HomeBannerListBean> listBeen) {
                mView.<List<HomeBannerListBean>>onSuccess("findFragment", listBeen);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        // Each call overwrites mSubscription, so only the composite keeps every request reachable
        // for cancellation on detach.
        mCompositeSubscription.add(mSubscription);
    }

    //集合的发现列表
    public void getCollectionFindList(Context context, String findId) {
        // Same flow as getFindList, but findId goes unchanged to a different model call and the
        // result uses the tag "collectionfind".
        mSubscription = RxManager.getInstance().doSubscribe(findModel.getCollectionFindList(findId), new RxSubscriber<List<HomeBannerListBean>>(context) {
            @Override
            protected void _onNext(List<HomeBannerListBean> listBeen) {
                mView.<List<HomeBannerListBean>>onSuccess("collectionfind", listBeen);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        mCompositeSubscription.add(mSubscription);
    }
}
