/*
 * Loads decoration tips: getTipsList fetches the general list, and getCollectionTipsList fetches
 * tips for ids passed in one string. Both return List<TipsContextList> through the same model, so
 * the view tells them apart only by the tag, "tipslist" or "tipsCollectionlist".
 */
package com.beltavia.client.presenter.myhome;

import android.content.Context;

import com.beltavia.client.data.myhome.TipsContextList;
import com.beltavia.client.model.myhome.DecorationTipsModel;
import com.beltavia.client.model.myhome.impl.DecorationTipsImple;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

public class DecorationTipsPresenter extends BasePresenter<ViewImpl> {
    private DecorationTipsModel decorationTipsModel=new DecorationTipsImple();

    public void getTipsList(Context context){
        addSubscription(decorationTipsModel.getTipsList(), new RxSubscriber<List<TipsContextList>>(context) {
            @Override
            protected void _onNext(List<TipsContextList> objects) {
                mView.onSuccess("tipslist",objects);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }
    public void getCollectionTipsList(Context context,String ids){
        // The ids argument is a single String handed to the model unchanged; this presenter does
        // no splitting or format check.
        addSubscription(decorationTipsModel.getCollectionTipsList(ids), new RxSubscriber<List<TipsContextList>>(context) {
            @Override
            protected void _onNext(List<TipsContextList> objects) {
                mView.onSuccess("tipsCollectionlist",objects);
            }

            @Override
            protected void _onError() {
            mView.onError();
            }
        });
    }
}
