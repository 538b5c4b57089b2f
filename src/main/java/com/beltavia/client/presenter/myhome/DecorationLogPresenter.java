/*
 * Fetches calendar details of the decoration log for a project between a start and an end date. It
 * passes the CalerderBean to the view under "celanderDetails", or calls mView.onError() on
 * failure.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.CalerderBean;
import com.beltavia.client.model.myhome.IDecorationLogModal;
import com.beltavia.client.model.myhome.impl.DecorationLogImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

public class DecorationLogPresenter extends BasePresenter<ViewImpl> {

    private IDecorationLogModal mIDecorationLogModel=new DecorationLogImpl();

    public void celanderDetails(Context context, String projectId, String startDate, String endDate) {
        // Here the dates go to the model start first, then end, matching the parameter order of
        // celanderDetails; the complaint list uses the opposite order.
        addSubscription(mIDecorationLogModel.calendarDetail(projectId,startDate,endDate), new RxSubscriber<CalerderBean>(context) {
            @Override
            protected void _onNext(CalerderBean calerderBean) {
                mView.onSuccess("celanderDetails",calerderBean);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }

        });
    }
}
