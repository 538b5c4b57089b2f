/*
 * Implements IComplaintModel with two pass-through calls to a BeltaviaService obtained from
 * NetManager each time; the three complaint strings keep their order and the suggestions map is
 * handed over as is.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.myhome.IComplaintModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class ComplaintModelImpe implements IComplaintModel {


    @Override
    public Observable<HttpResult<String>> complain(String projectId, String serviceName, String complaintContent) {
        return NetManager.getInstance().create(BeltaviaService.class).complain(projectId, serviceName, complaintContent);
    }

    @Override
    public Observable<HttpResult<Object>> submitsuggestions(Map<String, String> map) {
        // The result body is typed only as Object, so callers must cast or inspect it themselves.
        return NetManager.getInstance().create(BeltaviaService.class).submitsuggestions(map);
    }
}
