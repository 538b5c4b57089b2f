/*
 * Serves the completion help screen with photos: it loads the backlog photo list for an int id and
 * order ids, and reads or submits a project star rating. Rating calls go through
 * mIStarEvaluateModel with the same tags as BackLogPresenter ("getCProjectEvaluate",
 * "insertCProjectEvaluate"), so a view can handle them the same way from either presenter. A
 * failed photo load or submission goes to mView.onError().
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.PhotoforbacklogBean;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.model.myhome.IPhotoForBacklogModel;
import com.beltavia.client.model.myhome.IStarEvaluateModel;
import com.beltavia.client.model.myhome.impl.PhotoForBacklogModelImpl;
import com.beltavia.client.model.myhome.impl.StarEvaluateModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;
import java.util.Map;

/**
 * 完工帮助中心
 */

public class PhotoForBacklogPresenter extends BasePresenter<ViewImpl> {
    private IPhotoForBacklogModel mIPhotoForBacklogModel = new PhotoForBacklogModelImpl();
    private IStarEvaluateModel mIStarEvaluateModel=new StarEvaluateModelImpl();
    public void photoForBacklog(Context context, int id,String orderIds) {
        // orderIds is a single String passed to the model together with id as it is; this
        // presenter doesn't parse it.
        addSubscription(mIPhotoForBacklogModel.photoForBacklog(id,orderIds), new RxSubscriber<List<PhotoforbacklogBean>>(context) {
            @Override
            protected void _onNext(List<PhotoforbacklogBean> photoforbacklogBeans) {
                mView.onSuccess("photoForBacklog", photoforbacklogBeans);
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
    public void getCProjectEvaluate(Context context,String projectid,int type){
        // Here the second argument is named type, while BackLogPresenter names it orderStatus;
        // both reach the same model method, getCProjectEvaluate(String, int).
        addSubscription(mIStarEvaluateModel.getCProjectEvaluate(projectid,type), new RxSubscriber<StarEvaluateBean>(context) {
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
}
