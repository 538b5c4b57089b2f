/*
 * Contract for sending a complaint built from three strings and suggestions from a string map; the
 * two calls return different HttpResult payload types.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;

import java.util.Map;

import rx.Observable;

public interface IComplaintModel {


    Observable<HttpResult<String>> complain(String projectId,String serviceName,String complaintContent);
    Observable<HttpResult<Object>> submitsuggestions(Map<String, String> map);
}
