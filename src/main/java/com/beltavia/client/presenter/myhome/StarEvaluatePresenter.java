/*
 * Fetches a site evaluation for a given id and evaluation number and passes the StarEvaluateBean
 * to the view under "getCProjectEvaluate".
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.model.myhome.IStarEvaluateModel;
import com.beltavia.client.model.myhome.impl.StarEvaluateModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

/**
 * 工地评价
 */
public class StarEvaluatePresenter extends BasePresenter<ViewImpl> {
	private IStarEvaluateModel mModel = new StarEvaluateModelImpl();

	public void getCProjectEvaluate(Context context, String id, int evaluateNo) {
		// id and evaluateNo go to the model unchanged.
		addSubscription(mModel.getCProjectEvaluate(id, evaluateNo), new RxSubscriber<StarEvaluateBean>(context) {

			@Override
			protected void _onNext(StarEvaluateBean result) {
				mView.onSuccess("getCProjectEvaluate", result);
			}

			// Nothing is done here, so after a failure the view receives neither onSuccess nor
			// onError for this request.
			@Override
			protected void _onError() {

			}
		});
	}

}
