/*
 * Declares one request that fetches the cost info for a project, keyed by its id.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.CostInfoBean;

import rx.Observable;

public interface CostInfoModel {
    Observable<HttpResult<CostInfoBean>> getCostInfo(String projectId);
}
