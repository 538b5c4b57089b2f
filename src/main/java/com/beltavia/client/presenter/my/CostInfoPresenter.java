/*
 * Fetches a project's cost information by id and passes the resulting CostInfoBean to the view
 * tagged "costInfoList", or calls onError if the request fails, with subscription handling left to
 * addSubscription in the base presenter.
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.data.home.CostInfoBean;
import com.beltavia.client.model.my.CostInfoModel;
import com.beltavia.client.model.my.impl.CostInfoModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

public class CostInfoPresenter extends BasePresenter<ViewImpl> {

	private CostInfoModel costInfomodel = new CostInfoModelImpl();
	
	/**
	 * 获取项目费用信息
	 * @param id
	 */
	public void getCostInfo(Context context, String id) {
		addSubscription(costInfomodel.getCostInfo(id), new RxSubscriber<CostInfoBean>(context){
			@Override protected void _onNext(CostInfoBean t) {
				mView.onSuccess("costInfoList", t);
			}
			
			@Override protected void _onError() {
				mView.onError();
			}
		});
		
	}

}
