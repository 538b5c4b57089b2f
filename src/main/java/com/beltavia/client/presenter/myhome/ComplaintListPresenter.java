/*
 * Loads one page of the complaint list for a date range and forwards the resulting
 * List<ComplainListBean> to the view, or calls mView.onError() on failure.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.ComplainListBean;
import com.beltavia.client.model.myhome.IComplaintListModel;
import com.beltavia.client.model.myhome.impl.ComplaintListModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 投诉列表
 */

public class ComplaintListPresenter extends BasePresenter<ViewImpl> {

    private IComplaintListModel mModel = new ComplaintListModelImpl();

    public void complaintList(Context context, int page, String endDate, String startDate) {
        // The arguments go in the order page, endDate, startDate, with the end date before the
        // start date. The model receives them in that order unchanged, so callers must keep it.
        mSubscription = RxManager.getInstance().doSubscribe(mModel.complainList(page, endDate, startDate),
                new RxSubscriber<List<ComplainListBean>>(context) {

                    @Override
                    protected void _onNext(List<ComplainListBean> complainListBeans) {
                        // The list is sent with an empty tag rather than a named one.
                        mView.onSuccess("",complainListBeans);
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }
}
