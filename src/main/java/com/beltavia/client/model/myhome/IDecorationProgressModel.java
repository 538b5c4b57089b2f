/*
 * Contract for a project's schedule, returned as a ScheduleEntity wrapped in an Observable
 * HttpResult.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ScheduleEntity;

import rx.Observable;

public interface IDecorationProgressModel {
//工程开始 到技术交底

    Observable<HttpResult<ScheduleEntity>> schedule(String projectId);
}
