/*
 * Declares eleven remote calls, each returning an RxJava Observable that emits an HttpResult
 * around a typed payload. Most take a String map of request parameters, idCardOcr takes multipart
 * parts, and userAgreement, signVoluntary and chooseProject take none. QianyueListModelImpl
 * implements it by forwarding each call to BeltaviaService.
 */
package com.beltavia.client.model.qianyue;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.Qianyue.AgreeBean;
import com.beltavia.client.data.Qianyue.ArchiveFileBean;
import com.beltavia.client.data.Qianyue.ChooseProjectBean;
import com.beltavia.client.data.Qianyue.ContractStatusBean;
import com.beltavia.client.data.Qianyue.IdCardOcrBean;
import com.beltavia.client.data.Qianyue.OtherContractListBean;
import com.beltavia.client.data.Qianyue.VerifyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public interface QianyueModel {
    Observable<HttpResult<ArrayList<ContractStatusBean>>> getQinayueList(Map<String, String> param);

    Observable<HttpResult<ArrayList<OtherContractListBean>>> getChangeQinayueList(Map<String, String> param);

    Observable<HttpResult<ArchiveFileBean>> getArchiveFile(Map<String, String> param);

    Observable<HttpResult<String>> needVderify(Map<String, String> params);

    Observable<HttpResult<VerifyBean>> needVderifyOne(Map<String, String> params);

    Observable<HttpResult<String>> verifySame(Map<String, String> params);

    /**
     * The parts go out exactly as the caller built them, so any image file must already be wrapped
     * as a MultipartBody.Part.
     */
    Observable<HttpResult<IdCardOcrBean>> idCardOcr(List<MultipartBody.Part> list);

    Observable<HttpResult<AgreeBean>> userAgreement();

    Observable<HttpResult<String>> signContract(Map<String, String> map);

    Observable<HttpResult<String>> signVoluntary();

    Observable<HttpResult<List<ChooseProjectBean>>> chooseProject();
}
