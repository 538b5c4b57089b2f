/*
 * Implements IDecorationLogModal by forwarding project id, start date and end date in that same
 * order to BeltaviaService.calendarDetail, fetched from NetManager on each call; the date strings
 * are not checked or reformatted here.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.CalerderBean;
import com.beltavia.client.model.myhome.IDecorationLogModal;
import com.beltavia.client.net.NetManager;

import rx.Observable;

public class DecorationLogImpl implements IDecorationLogModal {
    @Override
    public Observable<HttpResult<CalerderBean>> calendarDetail(String projectId, String startDate, String endDate) {
        return NetManager.getInstance().
                create(BeltaviaService.class).calendarDetail(projectId, startDate, endDate);
    }
}
