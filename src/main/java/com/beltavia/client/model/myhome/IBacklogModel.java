/*
 * Contract for one page of backlog data, chosen by an int page number and returned as BacklogBean.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.BacklogBean;

import rx.Observable;

public interface IBacklogModel {


    Observable<HttpResult<BacklogBean>> backlog( int page );
}
