/*
 * Contract for two tip-list lookups, both yielding a list of TipsContextList; one takes no
 * argument, the other takes a collection id.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.TipsContextList;

import java.util.List;

import rx.Observable;

public interface DecorationTipsModel {


    Observable<HttpResult<List<TipsContextList>>> getTipsList();

    Observable<HttpResult<List<TipsContextList>>> getCollectionTipsList(String collectionId);
}
