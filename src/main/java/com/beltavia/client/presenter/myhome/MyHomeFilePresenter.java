/*
 * Loads the home file data from a string map of request parameters and hands MyHomeFileData to the
 * view under "myhomefile", or calls mView.onError() on failure.
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.MyHomeFileData;
import com.beltavia.client.model.myhome.MyHomeFileModel;
import com.beltavia.client.model.myhome.impl.MyHomeFileModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

public class MyHomeFilePresenter extends BasePresenter<ViewImpl> {
    /**
     * This field has package-private access, unlike the private models in the other presenters, so
     * classes in the same package can reach it.
     */
    MyHomeFileModel myhomefileimple=new MyHomeFileModelImpl();

    public void myhomefile(Context context, Map<String,String> maphome){
        addSubscription(myhomefileimple.myhomefile(maphome), new RxSubscriber<MyHomeFileData>(context) {

            @Override
            protected void _onNext(MyHomeFileData myHomeFileData) {
                mView.onSuccess("myhomefile",myHomeFileData);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }
}
