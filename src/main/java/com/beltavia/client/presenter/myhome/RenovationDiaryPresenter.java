/*
 * Loads the renovation diary for one contract and hands it to the view. The result is a list of
 * lists of RenovationDiaryBean under the tag "renovationDiary", and any failure goes to onError.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.RenovationDiaryBean;
import com.beltavia.client.model.myhome.IRenovationDiaryModel;
import com.beltavia.client.model.myhome.impl.RenovationDiaryModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 功能描述:装修日志
 */
public class RenovationDiaryPresenter extends BasePresenter<ViewImpl> {
    private IRenovationDiaryModel mRenovationDiaryModel = new RenovationDiaryModelImpl();

    public void renovationDiary(Context mContext, String contractId) {
        // The subscription is kept in the shared mSubscription field and then added to
        // mCompositeSubscription. A later call overwrites the field, so only the composite still
        // holds every earlier request.
        mSubscription = RxManager.getInstance()
                .doSubscribe(mRenovationDiaryModel.renovationDiary(contractId), new RxSubscriber<List<List<RenovationDiaryBean>>>(mContext) {
                    @Override
                    protected void _onNext(List<List<RenovationDiaryBean>> ht) {
                        // The nested list goes to the view as received, with no flattening or
                        // empty check. An empty outer list is delivered like any other result.
                        mView.onSuccess("renovationDiary", ht);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);

    }
}
