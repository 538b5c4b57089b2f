/*
 * Declares the message center requests: msgList pages by current page and page size, both passed
 * as strings; totalAread takes a String id and oneAread takes an int id.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.MessageCenterBean;

import java.util.List;

import rx.Observable;

public interface IMessageCenterModel {
     Observable<HttpResult<MessageCenterBean>> msgList(String currentpage,String pagesize);

     Observable<HttpResult<List<MessageCenterBean>>> totalAread(String id );

     Observable<HttpResult<MessageCenterBean>> oneAread(int id );
}
