/*
 * Implements IBacklogModel by handing the page number unchanged to BeltaviaService.backlog, with
 * the service fetched from NetManager on each call; no paging state is kept here.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.model.myhome.IBacklogModel;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class BackModelImpl implements IBacklogModel {


    @Override
    public Observable<HttpResult<BacklogBean>> backlog(int page) {
        return NetManager.getInstance().create(BeltaviaService.class).backlog(page);
    }
}
