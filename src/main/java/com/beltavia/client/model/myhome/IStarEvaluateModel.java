/*
 * Contract for reading a project's evaluation by pid and an int flag, and for submitting
 * evaluations as string-to-object maps in two variants.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.StarEvaluateBean;

import java.util.Map;

import rx.Observable;

public interface IStarEvaluateModel {


    Observable<HttpResult<StarEvaluateBean>> getCProjectEvaluate(String pid, int evaluateFlag);
    Observable<HttpResult<String>> insertCProjectEvaluate(Map<String, Object> map);
    Observable<HttpResult<String>> insertCProjectEvaluateV1(Map<String, Object> map);

}
