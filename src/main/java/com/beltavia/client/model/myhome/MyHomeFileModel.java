/*
 * Contract for a single request that sends a string map and yields MyHomeFileData in an Observable
 * HttpResult.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.MyHomeFileData;

import java.util.Map;

import rx.Observable;

/**
 * 我的新首页本项目文件邀请协议
 * **/
public interface MyHomeFileModel {
    Observable<HttpResult<MyHomeFileData>> myhomefile(Map<String,String> reqMap);
}
