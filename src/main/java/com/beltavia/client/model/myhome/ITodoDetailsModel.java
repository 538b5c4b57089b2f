/*
 * Contract for the task-state list of one project, each entry a ProjectTaskListStateBean, fetched
 * by project id.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ProjectTaskListStateBean;

import java.util.List;

import rx.Observable;

public interface ITodoDetailsModel {


    Observable<HttpResult<List<ProjectTaskListStateBean>>> projectTaskListState(String projectId);
}
