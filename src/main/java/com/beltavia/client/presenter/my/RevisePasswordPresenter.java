/*
 * Sends a password change with the old and new password and forwards the model's string reply to
 * the view tagged "resivePassword", or calls onError on failure. The RxManager subscription is
 * kept in mSubscription and then added to mCompositeSubscription.
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.model.my.IRevisePasswordModel;
import com.beltavia.client.model.my.impl.RevisePasswordModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

/**
 *
 * 修改密码
 */
public class RevisePasswordPresenter extends BasePresenter<ViewImpl> {

	private IRevisePasswordModel mModel=new RevisePasswordModelImpl();

	/**
	 * 修改密码
	 * @param context
	 * @param oldPassword
	 * @param newPassword
	 */
	public void resivePassword(Context context, String oldPassword, String newPassword) {
		// Both passwords go to the model as plain strings in this order, old first, so swapping
		// the arguments would change the request.
		mSubscription =RxManager.getInstance().doSubscribe(mModel.resivePassword(oldPassword,newPassword),new RxSubscriber<String>(context){
			
			@Override
			protected void _onNext(String t) {
				mView.onSuccess("resivePassword", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
			
		});
		mCompositeSubscription.add(mSubscription);
	}
}
