/*
 * Loads the renovation order list without parameters and hands the whole list to the view tagged
 * "projectList", or calls onError on failure. The RxManager subscription is stored in the
 * inherited mSubscription field and then added to mCompositeSubscription.
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.model.my.RenovationOrderModel;
import com.beltavia.client.model.my.impl.RenovationOrderModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

public class RenovationOrderPresenter extends BasePresenter<ViewImpl>{

	private RenovationOrderModel renovationOrderImpl = new RenovationOrderModelImpl();

	/**
	 * 获取装修订单列表
	 * @param context
	 */
	public void getProjectList(Context context) {
		mSubscription =RxManager.getInstance().doSubscribe(renovationOrderImpl.getProjectList(),new RxSubscriber<List<RenovationOrderBean>>(context){
			@Override protected void _onNext(List<RenovationOrderBean> t) {
				// The tag "projectList" differs from the method name getProjectList, so a view has
				// to match on the tag string.
				mView.onSuccess("projectList", t);
			}

			@Override protected void _onError() {
				mView.onError();
			}
		});
		mCompositeSubscription.add(mSubscription);
	}
}
