/*
 * Loads the full decoration log and the construction schedule for a project id and hands each
 * result to the view under its own tag. The log request goes through the inherited addSubscription
 * helper. schedule instead subscribes directly through RxManager, stores the result in the
 * inherited mSubscription and then adds it to mCompositeSubscription. Both failures end in
 * mView.onError(), which takes no tag, so that call alone doesn't show which request failed.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.AllDecorationLogBean;
import com.beltavia.client.data.myhome.ScheduleEntity;
import com.beltavia.client.model.myhome.AllDecorationLogModel;
import com.beltavia.client.model.myhome.IDecorationProgressModel;
import com.beltavia.client.model.myhome.impl.AllDecaotionLogImpl;
import com.beltavia.client.model.myhome.impl.DecorationProgressModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

public class AllDecorationLogPresenter extends BasePresenter<ViewImpl> {
    private AllDecorationLogModel allDecorationLog=new AllDecaotionLogImpl();
    private IDecorationProgressModel mProgressModel=new DecorationProgressModelImpl();
    public void getAllDecorationLog(Context context, String id){
       addSubscription(allDecorationLog.getAllDecorationLog(id), new RxSubscriber<AllDecorationLogBean>(context) {
           @Override
           protected void _onNext(AllDecorationLogBean allDecorationLogBean) {
               mView.onSuccess("alldecorationlog",allDecorationLogBean);
           }

           @Override
           protected void _onError() {
            mView.onError();
            }
        });

    }


    public void schedule(Context context, String id) {
        // Each call overwrites mSubscription, so the field refers only to the latest schedule
        // request; the composite keeps every subscription added to it.
        mSubscription = RxManager.getInstance().doSubscribe(mProgressModel.schedule(id),
                new RxSubscriber<ScheduleEntity>(context) {
                    @Override
                    protected void _onNext(ScheduleEntity scheduleEntity) {
                        // The whole ScheduleEntity is sent under "schedule", unlike
                        // DecorationProgressPresenter, which sends only its list under the same
                        // tag.
                        mView.onSuccess("schedule",scheduleEntity);
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }
}
