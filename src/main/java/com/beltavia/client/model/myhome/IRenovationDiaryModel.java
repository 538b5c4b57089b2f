/*
 * Contract for a project's renovation diary, returned as a nested list: a list of lists of
 * RenovationDiaryBean.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.RenovationDiaryBean;

import java.util.List;

import rx.Observable;

public interface IRenovationDiaryModel {


    Observable<HttpResult<List<List<RenovationDiaryBean>>> >renovationDiary(String  projectId);
}
