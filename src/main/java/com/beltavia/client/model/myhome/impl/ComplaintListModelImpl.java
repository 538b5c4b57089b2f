/*
 * Implements IComplaintListModel by delegating to BeltaviaService.complainList through NetManager
 * on each call, reordering the arguments on the way.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ComplainListBean;
import com.beltavia.client.model.myhome.IComplaintListModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class ComplaintListModelImpl implements IComplaintListModel {


    @Override
    public Observable<HttpResult< List<ComplainListBean>>> complainList(int page, String type,String status) {
        // The service expects status first, then page and type; for complainList(2, "x", "y") the
        // call made is complainList("y", 2, "x").
        return NetManager.getInstance().create(BeltaviaService.class).complainList(status, page, type);
    }
}
