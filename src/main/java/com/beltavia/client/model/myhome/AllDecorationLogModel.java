/*
 * Contract for fetching an AllDecorationLogBean for one project id as an Observable of HttpResult;
 * AllDecaotionLogImpl implements it.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.AllDecorationLogBean;

import rx.Observable;

public interface AllDecorationLogModel {


    Observable<HttpResult< AllDecorationLogBean>>getAllDecorationLog(String projectId);
}
