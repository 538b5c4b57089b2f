/*
 * Loads contract details, payment order numbers and fenleicontractDetail data for one view. Each
 * public method subscribes to an observable from one shared contract model through addSubscription
 * in the base presenter. It sends the single result to the view's onSuccess under a fixed tag, or
 * calls onError if the request fails.
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.FenleicontractDetailBean;
import com.beltavia.client.data.my.PayOrderNoBean;
import com.beltavia.client.model.my.IContractDetailsModel;
import com.beltavia.client.model.my.impl.ContractDetailsModel;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

/**
 *
 * 合同详情
 */
public class ContractDetailsPresenter extends BasePresenter<ViewImpl> {

	/**
	 * One model instance serves all three requests for the life of the presenter.
	 */
	private IContractDetailsModel mModel=new ContractDetailsModel();

	public void contractDetails(Context context, String uuid) {
		addSubscription(mModel.contractDetails(uuid), new RxSubscriber<ContractDetailsBean>(context){
			
			@Override
			protected void _onNext(ContractDetailsBean t) {
				// The tag "contractDetails" keeps this result apart from "payOrder" and
				// "fenleicontractDetail", which reach the same onSuccess method.
				mView.onSuccess("contractDetails", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
		});
	}

	public void payOrder(Context context,Map<String, String> map) {
		// The map goes to the model unchanged, so its keys and values must already be what the
		// payment order request needs.
		addSubscription(mModel.payOrderNo(map), new RxSubscriber<PayOrderNoBean>(context){
			
			@Override
			protected void _onNext(PayOrderNoBean t) {
				mView.onSuccess("payOrder", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
		});
	}

	public void fenleicontractDetail(Context context,Map<String, String> map) {
		addSubscription(mModel.fenleicontractDetail(map), new RxSubscriber<FenleicontractDetailBean>(context){
			
			@Override
			protected void _onNext(FenleicontractDetailBean t) {
				mView.onSuccess("fenleicontractDetail", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
		});
	}
}
