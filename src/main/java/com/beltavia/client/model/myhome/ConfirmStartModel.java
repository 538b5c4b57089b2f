/*
 * Contract with two calls that each send a string map and get an Observable HttpResult back, one
 * carrying ConfirmData and the other a plain String.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ConfirmData;

import java.util.Map;

import rx.Observable;

/**
 * 我的新首页本项目文件邀请协议
 * **/
public interface ConfirmStartModel {
    Observable<HttpResult<ConfirmData>> confirmstart(Map<String,String> reqMap);




    Observable<HttpResult<String>> confirmData(Map<String,String> reqMap);
}
