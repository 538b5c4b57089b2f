/*
 * Implements DecorationTipsModel with two delegations to BeltaviaService, each getting the service
 * from NetManager when called, with no state held.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.TipsContextList;
import com.beltavia.client.model.myhome.DecorationTipsModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class DecorationTipsImple implements DecorationTipsModel {
    @Override
    public Observable<HttpResult<List<TipsContextList>>> getTipsList() {
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .getTipsList();
    }

    @Override
    public Observable<HttpResult<List<TipsContextList>>> getCollectionTipsList(String collectionId) {
        // The collection id goes to the service untouched; both methods share the same result
        // type, a list of TipsContextList.
        return NetManager.getInstance()
                .create(BeltaviaService.class)
                .getCollectionTipsList(collectionId);
    }
}
