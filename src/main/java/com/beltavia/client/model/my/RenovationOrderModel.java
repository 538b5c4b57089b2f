/*
 * Declares one request, with no arguments, that returns a list of RenovationOrderBean entries.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.RenovationOrderBean;

import java.util.List;

import rx.Observable;

public interface RenovationOrderModel {
    Observable<HttpResult<List<RenovationOrderBean>>> getProjectList();
}
