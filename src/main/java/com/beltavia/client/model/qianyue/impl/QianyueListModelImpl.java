/*
 * Implements QianyueModel by forwarding each call, with its arguments unchanged, to the matching
 * BeltaviaService method. The service comes from NetManager's create, not from the createPay
 * client that PayDepositModelImpl uses for payments. Whatever Observable the service returns is
 * handed back as is, so the subscriber chooses threads and handles errors.
 */
package com.beltavia.client.model.qianyue.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.Qianyue.AgreeBean;
import com.beltavia.client.data.Qianyue.ArchiveFileBean;
import com.beltavia.client.data.Qianyue.ChooseProjectBean;
import com.beltavia.client.data.Qianyue.ContractStatusBean;
import com.beltavia.client.data.Qianyue.IdCardOcrBean;
import com.beltavia.client.data.Qianyue.OtherContractListBean;
import com.beltavia.client.data.Qianyue.VerifyBean;
import com.beltavia.client.model.qianyue.QianyueModel;
import com.beltavia.client.net.NetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Each method builds a fresh BeltaviaService proxy through NetManager and delegates to it
 * one-to-one, adding no caching, retry or threading.
 */
public class QianyueListModelImpl implements QianyueModel {

    @Override
    public Observable<HttpResult<ArrayList<ContractStatusBean>>> getQinayueList(Map<String, String> param) {
        // The interface method is spelled getQinayueList, but the service method it calls is
        // getQianyueList; the other methods keep the same name on both sides.
        return NetManager.getInstance().create(BeltaviaService.class).getQianyueList(param);
    }

    @Override
    public Observable<HttpResult<ArrayList<OtherContractListBean>>> getChangeQinayueList(Map<String, String> param) {
        return NetManager.getInstance().create(BeltaviaService.class).getChangeQinayueList(param);
    }

    @Override
    public Observable<HttpResult<ArchiveFileBean>> getArchiveFile(Map<String, String> param) {
        return NetManager.getInstance().create(BeltaviaService.class).getArchiveFile(param);
    }

    @Override
    public Observable<HttpResult<String>> needVderify(Map<String, String> params) {
        return NetManager.getInstance().create(BeltaviaService.class).needVderify(params);
    }

    @Override
    public Observable<HttpResult<VerifyBean>> needVderifyOne(Map<String, String> params) {
        // Unlike needVderify, whose payload is a plain String, this variant's HttpResult carries a
        // VerifyBean.
        return NetManager.getInstance().create(BeltaviaService.class).needVderifyOne(params);
    }

    @Override
    public Observable<HttpResult<String>> verifySame(Map<String, String> params) {
        return NetManager.getInstance().create(BeltaviaService.class).verifySame(params);
    }

    @Override
    public Observable<HttpResult<IdCardOcrBean>> idCardOcr(List<MultipartBody.Part> list) {
        // The multipart list goes through untouched, so this layer neither checks nor builds the
        // file part.
        return NetManager.getInstance().create(BeltaviaService.class).idCardOcr(list);
    }

    @Override
    public Observable<HttpResult<AgreeBean>> userAgreement() {
        // The no-argument calls add no parameters here, so anything the server needs must come
        // from the service definition or the client NetManager builds.
        return NetManager.getInstance().create(BeltaviaService.class).userAgreement();
    }

    @Override
    public Observable<HttpResult<String>> signContract(Map<String, String> map) {
        return NetManager.getInstance().create(BeltaviaService.class).signContract(map);
    }

    @Override
    public Observable<HttpResult<String>> signVoluntary() {
        return NetManager.getInstance().create(BeltaviaService.class).signVoluntary();
    }

    @Override
    public Observable<HttpResult<List<ChooseProjectBean>>> chooseProject() {
        return NetManager.getInstance().create(BeltaviaService.class).chooseProject();
    }
}
