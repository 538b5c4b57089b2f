/*
 * Loads the construction stages for a project id through RxManager, keeping the subscription in
 * mSubscription and adding it to mCompositeSubscription.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.ScheduleEntity;
import com.beltavia.client.model.myhome.IDecorationProgressModel;
import com.beltavia.client.model.myhome.impl.DecorationProgressModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

/**
 * 施工阶段
 */

public class DecorationProgressPresenter extends BasePresenter<ViewImpl> {
    private IDecorationProgressModel mProgressModel=new DecorationProgressModelImpl();

    public void schedule(Context context, String id) {
        mSubscription = RxManager.getInstance().doSubscribe(mProgressModel.schedule(id),
                new RxSubscriber<ScheduleEntity>(context) {
                    @Override
                    protected void _onNext(ScheduleEntity scheduleEntity) {
                        // Only the list returned by getLis() is sent, not the whole entity. A view
                        // handling "schedule" from this presenter therefore gets a different
                        // payload than from AllDecorationLogPresenter or
                        // AreadyAddProjectPresenter, which send the entity under the same tag.
                        mView.onSuccess("schedule",scheduleEntity.getLis());
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }
}
