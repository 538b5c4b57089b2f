/*
 * Loads the task-state list for one to-do item and reports it to the view. A list of
 * ProjectTaskListStateBean is sent with the tag "projectTaskListState", and failures call onError.
 * The request is started through RxManager and kept in the base presenter's composite
 * subscription.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.ProjectTaskListStateBean;
import com.beltavia.client.model.myhome.ITodoDetailsModel;
import com.beltavia.client.model.myhome.impl.TodoDetailsModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 功能描述:待办详情
 */
public class TodoDetailsPresenter extends BasePresenter<ViewImpl> {
    private ITodoDetailsModel mITodoDetailsModel = new TodoDetailsModelImpl();

    public void projectTaskListState(Context context, String id) {
        // The returned subscription is stored in mSubscription and added to mCompositeSubscription
        // below. Both steps together keep it with the presenter's other requests, and each call
        // replaces the field's previous value.
        mSubscription = RxManager.getInstance()
                .doSubscribe(mITodoDetailsModel.projectTaskListState(id), new RxSubscriber<List<ProjectTaskListStateBean>>(context) {
                    @Override
                    protected void _onNext(List<ProjectTaskListStateBean> ht) {
                        // The list reaches the view whole, even if it is empty.
                        mView.onSuccess("projectTaskListState", ht);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }


}
