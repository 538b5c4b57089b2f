/*
 * Groups the project-home requests: a lookup by project id returning MyHomeBean, plus two
 * argument-free calls whose results are a String and a list of HomeMessageList.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.HomeMessageList;
import com.beltavia.client.data.myhome.MyHomeBean;

import java.util.List;

import rx.Observable;

public interface IAreadyAddProjectModel {


    Observable<HttpResult<MyHomeBean>> myHome(String projectid);
    Observable<HttpResult<String>> bindProject();

    Observable<HttpResult<List<HomeMessageList>>> getMyHomeNotice();
}
