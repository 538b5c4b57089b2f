/*
 * Handles complaints in three requests: uploading images as multipart parts, submitting a
 * suggestion map, and sending a complaint with a reason, an image URL string and a contact person.
 * Each method subscribes through RxManager, stores the result in the inherited mSubscription, then
 * adds it to mCompositeSubscription. Success goes to mView.onSuccess under a tag equal to the
 * method name. All three methods write the same mSubscription field, so it always refers to
 * whichever request was started last.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.model.IImageUploadModel;
import com.beltavia.client.model.impl.ImageUploadModelImpl;
import com.beltavia.client.model.myhome.IComplaintModel;
import com.beltavia.client.model.myhome.impl.ComplaintModelImpe;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ComplainPresenter extends BasePresenter<ViewImpl> {
    private IImageUploadModel mIImageUploadModel = new ImageUploadModelImpl();
    private IComplaintModel mIComplaintModel = new ComplaintModelImpe();

    /**
     * 上传图片
     * @param context
     */
    public void imageUpload(Context context, List<MultipartBody.Part> partList) {
        // The upload result is a String[] of paths and is passed to the view as that array.
        mSubscription = RxManager.getInstance().doSubscribe(mIImageUploadModel.imageUpload(partList),
                new RxSubscriber<String[]>(context) {

                    @Override
                    protected void _onNext(String[] path) {
                        mView.onSuccess("imageUpload",path);
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 提交投诉
     * @param context
     * @param maps
     */
    public void submitsuggestions(Context context, Map<String,String> maps){
        // submitsuggestions and complaint both use mIComplaintModel. Here the result is typed only
        // as Object, so the view must cast it to use it.
        mSubscription = RxManager.getInstance().doSubscribe(mIComplaintModel.submitsuggestions(maps),
                new RxSubscriber<Object>(context) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.onSuccess("submitsuggestions",o);
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 投诉
     * @param context
     * @param complainReason
     * @param imagesUrl
     * @param contactPerson
     */
    public void complaint(Context context, String complainReason, String imagesUrl, String contactPerson) {
        // The three arguments go to complain in this order: reason, images URL, contact person.
        // Swapping any of them still compiles, because all three are Strings.
        mSubscription=RxManager.getInstance().doSubscribe(
                mIComplaintModel.complain(complainReason,imagesUrl,contactPerson),
                new RxSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String s) {
                        mView.onSuccess("complaint",s);
                    }

                    @Override
                    protected void _onError() {
                    mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }
}
