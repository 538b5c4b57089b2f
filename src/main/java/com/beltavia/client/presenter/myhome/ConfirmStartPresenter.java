/*
 * Drives the confirm-start step. confirmstart sends a string map and gets back ConfirmData.
 * confirmproject sends a string map to the model's confirmData method and gets back a String. Both
 * subscribe through addSubscription and report under their own tags; failures go to
 * mView.onError().
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.ConfirmData;
import com.beltavia.client.model.myhome.ConfirmStartModel;
import com.beltavia.client.model.myhome.impl.ConfirmStartModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

public class ConfirmStartPresenter extends BasePresenter<ViewImpl> {

    private ConfirmStartModel confirmstartmodel=new ConfirmStartModelImpl();

    public void confirmstart(Context context, Map<String,String> maps){
        addSubscription(confirmstartmodel.confirmstart(maps), new RxSubscriber<ConfirmData>(context) {

            @Override
            protected void _onNext(ConfirmData confirmData) {
                mView.onSuccess("confirmstart",confirmData);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }

    public void confirmproject(Context context, Map<String,String> maps){
        // The presenter method is confirmproject but the model call is confirmData; the view
        // receives the result under "confirmproject".
        addSubscription(confirmstartmodel.confirmData(maps), new RxSubscriber<String>(context) {
            @Override
            protected void _onNext(String s) {
                mView.onSuccess("confirmproject",s);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }

}
