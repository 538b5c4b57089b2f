/*
 * Asks a PowerModelImpl for power data and forwards it to the attached view. A PowerHtBean result
 * reaches onSuccess with the tag "getpower", and a failure reaches onError.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.PowerHtBean;
import com.beltavia.client.model.myhome.PowerModel;
import com.beltavia.client.model.myhome.impl.PowerModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

/**
 * 功能描述:电量
 */
public class PowerPresenter extends BasePresenter<ViewImpl> {
	
	private PowerModel power = null;
	
	public PowerPresenter(){
		// The model is created once per presenter, so repeated getPower calls all go through the
		// same instance.
		power = new PowerModelImpl();
	}
	
	public void getPower(Context context){
		// The request is handed to the base presenter's addSubscription, which ties it to this
		// presenter rather than leaving it loose.
		addSubscription(power.getPower(), new RxSubscriber<PowerHtBean>(context) {
			
			@Override
			protected void _onNext(PowerHtBean powerHtBean) {
				mView.onSuccess("getpower", powerHtBean);
				
			}
			
			@Override
			protected void _onError() {
				mView.onError();
				
			}
		});
	}

}
