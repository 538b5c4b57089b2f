/*
 * Handles three settings actions: logging out, checking whether the app is current for a given
 * name, and updating user info. Logout and the version check subscribe through the RxManager
 * singleton and add the stored mSubscription to mCompositeSubscription. The user info update uses
 * addSubscription instead. All three report a tag and result to the view's onSuccess, or call
 * onError, and each action has its own model.
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.data.my.ApkModel;
import com.beltavia.client.model.my.IMyFragmentModel;
import com.beltavia.client.model.my.INewsVersionModel;
import com.beltavia.client.model.my.IUserInfoModel;
import com.beltavia.client.model.my.impl.MyFragmentModelImpl;
import com.beltavia.client.model.my.impl.NewsVersionModelImpl;
import com.beltavia.client.model.my.impl.UserInfoModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

/**
 *
 * 1.退出登录 2.检查更新 3.更新用户信息
 */
public class SettingPresenter extends BasePresenter<ViewImpl> {

	/**
	 * Same model type as in MyFragmentPresenter, but this presenter only calls its exitLogin
	 * request.
	 */
	private IMyFragmentModel mMyFragmentModel = new MyFragmentModelImpl();
	private INewsVersionModel mINewsVersionModel = new NewsVersionModelImpl();
	private IUserInfoModel userInfoModel = new UserInfoModelImpl();
	private static final String TAG = "SettingPresenter";

	/**
	 * 退出登录
	 * @param context
	 */
	public void exitLogin(Context context) {
		mSubscription =RxManager.getInstance().doSubscribe(mMyFragmentModel.exitLogin(),new RxSubscriber<String>(context){
			
			@Override
			protected void _onNext(String t) {
				// The logout reply is a plain string passed through unchanged, and this presenter
				// does not itself clear any stored login state.
				mView.onSuccess("exitLogin", t);
			}
			
			
			@Override
			protected void _onError() {
				mView.onError();
			}
			
		});
		mCompositeSubscription.add(mSubscription);

	}

	/**
	 * 判断是否最新版本
	 * @param context
	 * @param name
	 */
	public void newsVsrsion(Context context, String name) {
		// name goes to the version model as is, and the returned ApkModel reaches the view tagged
		// "newsVsrsion", spelled as in the method name.
		mSubscription =RxManager.getInstance().doSubscribe(mINewsVersionModel.newsVersion(name),new RxSubscriber<ApkModel>(context){
			
			@Override
			protected void _onNext(ApkModel t) {
				mView.onSuccess("newsVsrsion", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
		});
		mCompositeSubscription.add(mSubscription);
	}
	/**
	 * 更新用户信息
	 * @param context
	 * @param parames
	 */
	public void UpdateUserInfo(Context context, Map<String, String> parames) {
		// Same request and "updateuserinfo" tag as UserInfoPresenter.UpdateUserInfo, registered
		// through addSubscription rather than the RxManager path.
		addSubscription(userInfoModel.updateUserinfo(parames), new RxSubscriber<String>(context){

			@Override 
			protected void _onNext(String t) {
				mView.onSuccess("updateuserinfo", t);
			}

			@Override
			protected void _onError() {
				mView.onError();
			}
		});
	}
}
