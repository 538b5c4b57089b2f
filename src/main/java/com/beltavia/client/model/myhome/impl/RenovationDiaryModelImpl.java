/*
 * Implements IRenovationDiaryModel by passing the project id to BeltaviaService.renovationDiary
 * through NetManager on each call, and returns its nested list result as is, without flattening.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.RenovationDiaryBean;
import com.beltavia.client.model.myhome.IRenovationDiaryModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import rx.Observable;

public class RenovationDiaryModelImpl implements IRenovationDiaryModel {

    @Override
    public Observable<HttpResult<List<List<RenovationDiaryBean>>>> renovationDiary(String projectId) {
        return NetManager.getInstance().create(BeltaviaService.class).renovationDiary(projectId);
    }
}
