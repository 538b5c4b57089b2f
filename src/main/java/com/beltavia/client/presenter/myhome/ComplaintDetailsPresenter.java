/*
 * Loads one complaint's details by its int id and sends the ComplainBean to the view under
 * "complainDetail", or calls mView.onError() on failure. The subscription is made through
 * RxManager, kept in mSubscription and added to mCompositeSubscription.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.ComplainBean;
import com.beltavia.client.model.myhome.IComplaintDetailsModel;
import com.beltavia.client.model.myhome.impl.ComPlaintDetailsModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

/**
 * 投诉详情
 */
public class ComplaintDetailsPresenter extends BasePresenter<ViewImpl> {
    private IComplaintDetailsModel mModel = new ComPlaintDetailsModelImpl();

    public void complainDetail(Context context, int id) {
        mSubscription = RxManager.getInstance().doSubscribe(mModel.complainDetail(id),
                new RxSubscriber<ComplainBean>(context) {
                    @Override
                    protected void _onNext(ComplainBean complainBean) {
                        mView.onSuccess("complainDetail", complainBean);
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }

                });
        // Adding the subscription to the composite after assigning mSubscription keeps it held
        // even when a later call overwrites that field.
        mCompositeSubscription.add(mSubscription);
    }
}
