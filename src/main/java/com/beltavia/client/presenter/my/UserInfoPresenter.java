/*
 * Uploads avatar images as multipart parts and updates user info for one view. The upload goes
 * through the RxManager singleton and is added to mCompositeSubscription via the shared
 * mSubscription field, and its String array result reaches the view tagged "imageUpload". The info
 * update uses addSubscription and reports a string tagged "updateuserinfo".
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.model.IImageUploadModel;
import com.beltavia.client.model.impl.ImageUploadModelImpl;
import com.beltavia.client.model.my.IUserInfoModel;
import com.beltavia.client.model.my.impl.UserInfoModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 *
 * 头像上传
 */
public class UserInfoPresenter extends BasePresenter<ViewImpl> {

    /**
     * This field holds the image upload model, and userInfoModel below, which differs from it by a
     * single capital letter, holds the user info model.
     */
    private IImageUploadModel userinfoModel = new ImageUploadModelImpl();
    private IUserInfoModel userInfoModel = new UserInfoModelImpl();
    /**
     * 头像上传
     * @param context
     * @param parts
     */
    public void imageUpload(Context context, List<MultipartBody.Part> parts) {
        // The parts list goes straight to the upload model, so the caller builds each part, with
        // its field name and content.
        mSubscription = RxManager.getInstance().doSubscribe(userinfoModel.imageUpload(parts), new RxSubscriber<String[]>(context) {

            @Override protected void _onNext(String[] t) {
                mView.onSuccess("imageUpload", t);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        // Added after assignment so the composite keeps this upload even if UpdateUserInfo or a
        // later upload runs next.
        mCompositeSubscription.add(mSubscription);
    }
    /**
     * 更新用户信息
     * @param context
     * @param parames
     */
    public void UpdateUserInfo(Context context, Map<String, String> parames) {
        addSubscription(userInfoModel.updateUserinfo(parames), new RxSubscriber<String>(context){

            @Override
            protected void _onNext(String t) {
                // SettingPresenter sends the same tag for its update, so a view can treat the
                // result from either presenter the same way.
                mView.onSuccess("updateuserinfo", t);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
