/*
 * Feeds the project home screen with five requests: the home data for a project, a project
 * binding, the backlog, the construction schedule and the home reminder list. Each request uses
 * the model that serves it. Every success reaches the view through mView.onSuccess with a tag
 * naming the request ("myHome", "bindProject", "backLog", "schedule", "HomeMessage"). Every
 * failure goes to mView.onError(). The presenter imposes no order among these calls.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.data.myhome.HomeMessageList;
import com.beltavia.client.data.myhome.MyHomeBean;
import com.beltavia.client.data.myhome.ScheduleEntity;
import com.beltavia.client.model.myhome.IAreadyAddProjectModel;
import com.beltavia.client.model.myhome.IBacklogModel;
import com.beltavia.client.model.myhome.IDecorationProgressModel;
import com.beltavia.client.model.myhome.impl.AreadyAddProjectModelImpl;
import com.beltavia.client.model.myhome.impl.BackModelImpl;
import com.beltavia.client.model.myhome.impl.DecorationProgressModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 开工首页
 */

public class AreadyAddProjectPresenter extends BasePresenter<ViewImpl> {
    /**
     * Three models are created per presenter: mModel serves myHome, bindProject and
     * getHomeMessage, mIBacklogModel serves backLog, and mProgressModel serves schedule.
     */
    private IAreadyAddProjectModel mModel = new AreadyAddProjectModelImpl();
    private IBacklogModel mIBacklogModel = new BackModelImpl();
    private IDecorationProgressModel mProgressModel = new DecorationProgressModelImpl();

    public void myHome(Context context, String id) {
        addSubscription(mModel.myHome(id), new RxSubscriber<MyHomeBean>(context) {
            @Override
            protected void _onNext(MyHomeBean myHomeBean) {
                mView.onSuccess("myHome", myHomeBean);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }

        });
    }

    /**
     * bindProject passes no identifier to the model; the only argument here is the context given
     * to the subscriber.
     */
    public void bindProject(Context context) {
        addSubscription(mModel.bindProject(), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String s) {
                mView.onSuccess("bindProject", s);

            }

            @Override
            protected void _onError() {
            mView.onError();
            }

        });
    }

    /**
     * backLog takes an int id while myHome and schedule take String ids, so a caller holding a
     * String must convert it before calling.
     */
    public void backLog(Context context, int id) {
        addSubscription(mIBacklogModel.backlog(id), new RxSubscriber<BacklogBean>(context) {
            @Override
            protected void _onNext(BacklogBean backlogBean) {
                mView.onSuccess("backLog", backlogBean);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }


    public void schedule(Context context, String id) {
        // This follows the same pattern as the other schedule methods: the subscription goes into
        // mSubscription and then into mCompositeSubscription. Calling again overwrites
        // mSubscription, so it refers only to the latest request.
        mSubscription = RxManager.getInstance().doSubscribe(mProgressModel.schedule(id),
                new RxSubscriber<ScheduleEntity>(context) {
                    @Override
                    protected void _onNext(ScheduleEntity scheduleEntity) {
                        mView.onSuccess("schedule",scheduleEntity);
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }
    /**
     * 获取首页提醒
     */
    public void getHomeMessage(Context context) {
        // The reminder list arrives as List<HomeMessageList> and is passed on unchanged under
        // "HomeMessage". That tag starts with a capital H, so a view matching tags must use the
        // same case.
        addSubscription(mModel.getMyHomeNotice(), new RxSubscriber<List<HomeMessageList>>(context) {

            @Override
            protected void _onNext(List<HomeMessageList> homeMessageLists) {
                mView.onSuccess("HomeMessage", homeMessageLists);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });

    }
}
