/*
 * Implements the message center model over the single BeltaviaService kept in mService. It
 * forwards page requests and both Aread calls without changing their arguments or adding
 * schedulers.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.model.my.IMessageCenterModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class MessageCenterModelImpl implements IMessageCenterModel {
    /**
     * Created with the instance and shared by all three methods.
     */
    BeltaviaService mService = NetManager.getInstance().create(BeltaviaService.class);
    @Override
    public Observable<HttpResult<MessageCenterBean>> msgList(String currentpage, String pagesize) {
        return mService.msgList(currentpage,pagesize);
    }

    @Override
    public Observable<HttpResult<List<MessageCenterBean>>> totalAread(String id) {
        return mService.totalAread(id);
    }

    @Override
    public Observable<HttpResult<MessageCenterBean>> oneAread(int id) {
        // Unlike totalAread, this method takes its id as an int.
        return mService.oneAread(id);
    }
}
