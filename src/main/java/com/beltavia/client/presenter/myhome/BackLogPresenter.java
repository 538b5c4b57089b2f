/*
 * Serves the completion help screen: it loads a project's backlog and reads or submits the star
 * rating for a project. Backlog requests go through mIBacklogModel and rating requests through
 * mIStarEvaluateModel. Each success is forwarded to mView.onSuccess under a tag matching the
 * method name. There are two submit methods, insertCProjectEvaluate and insertCProjectEvaluateV1.
 * They take the same Map<String,Object> but call different model methods and report under
 * different tags.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.model.myhome.IBacklogModel;
import com.beltavia.client.model.myhome.IStarEvaluateModel;
import com.beltavia.client.model.myhome.impl.BackModelImpl;
import com.beltavia.client.model.myhome.impl.StarEvaluateModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

/**
 * 完工帮助中心
 */

public class BackLogPresenter extends BasePresenter<ViewImpl> {
    private IBacklogModel mIBacklogModel = new BackModelImpl();
    private IStarEvaluateModel mIStarEvaluateModel=new StarEvaluateModelImpl();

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
    /**
     * 获取星级评价
     * @param context
     */
    public void getCProjectEvaluate(Context context,String projectId,int orderStatus){
        // projectId and orderStatus are passed to the model unchanged; this presenter doesn't
        // check the range of orderStatus.
        addSubscription(mIStarEvaluateModel.getCProjectEvaluate(projectId,orderStatus), new RxSubscriber<StarEvaluateBean>(context) {
            @Override
            protected void _onNext(StarEvaluateBean starEvaluateBean) {
                mView.onSuccess("getCProjectEvaluate",starEvaluateBean);
            }

            @Override
            protected void _onError() {

            }
        });

    }
    /**
     * 星级评价
     * @param context
     */
    public void insertCProjectEvaluate(Context context, Map<String,Object>evaluate){
        // The evaluate map is Map<String,Object>, so its values may be of any type; this presenter
        // passes the map through without reading it.
        addSubscription(mIStarEvaluateModel.insertCProjectEvaluate(evaluate), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String str) {
                mView.onSuccess("insertCProjectEvaluate",str);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }
    /**
     * 星级评价(新)
     * @param context
     */
    public void insertCProjectEvaluateV1(Context context, Map<String,Object>evaluate){
        // This works like insertCProjectEvaluate, except that it calls insertCProjectEvaluateV1
        // and reports under "insertCProjectEvaluateV1", so a view can tell which submission
        // succeeded.
        addSubscription(mIStarEvaluateModel.insertCProjectEvaluateV1(evaluate), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String str) {
                mView.onSuccess("insertCProjectEvaluateV1",str);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }
}
