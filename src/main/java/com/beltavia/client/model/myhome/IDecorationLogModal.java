/*
 * Contract for the decoration log of one project between a start date and an end date, both given
 * as strings.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.CalerderBean;

import rx.Observable;

public interface IDecorationLogModal {
//日期装修日志
    Observable<HttpResult<CalerderBean>> calendarDetail(String projectId,String startDate,String endDate);
}
