/*
 * Implements ITodoDetailsModel by forwarding the project id to
 * BeltaviaService.projectTaskListState, with the service obtained from NetManager on each call,
 * and returns the list of task states unchanged.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ProjectTaskListStateBean;
import com.beltavia.client.model.myhome.ITodoDetailsModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class TodoDetailsModelImpl implements ITodoDetailsModel {


    @Override
    public Observable<HttpResult<List<ProjectTaskListStateBean>>> projectTaskListState(String projectId) {
        return NetManager.getInstance().create(BeltaviaService.class).projectTaskListState(projectId);
    }
}
