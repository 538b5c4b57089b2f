/*
 * Implements IStarEvaluateModel, with all three methods delegating to one BeltaviaService held per
 * instance.
 */
package com.beltavia.client.model.myhome.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.model.myhome.IStarEvaluateModel;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class StarEvaluateModelImpl implements IStarEvaluateModel {
    /**
     * Set once in the constructor and never reassigned in this class, so every call on one model
     * instance goes through the same service object; the field is package-visible, not private.
     */
    BeltaviaService mService;
    public StarEvaluateModelImpl(){
        // Obtained at construction, whereas the other model implementations here obtain the
        // service anew on each call.
        mService=NetManager.getInstance().create(BeltaviaService.class);
    }
    @Override
    public Observable<HttpResult<StarEvaluateBean>> getCProjectEvaluate(String pid, int evaluateFlag) {
        return mService.getCProjectEvaluate(pid,evaluateFlag);
    }

    @Override
    public Observable<HttpResult<String>> insertCProjectEvaluate(Map<String, Object> map) {
        return mService.insertCProjectEvaluate(map);
    }

    @Override
    public Observable<HttpResult<String>> insertCProjectEvaluateV1(Map<String, Object> map) {
        return mService.insertCProjectEvaluateV1(map);
    }
}
