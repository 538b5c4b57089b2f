/*
 * Serves five authentication requests, each built from a map of parameters: code verification,
 * face-auth URL, face image URL, sign URL and phone lookup. Every method makes its BeltaviaService
 * call and passes the result through the inherited observe. The request therefore runs on the IO
 * thread, its result is logged as JSON, and the result is delivered on the Android main thread.
 */
package com.beltavia.client.model.loader;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.auth.AuthImgUrlBean;
import com.beltavia.client.data.auth.AuthUrlBean;
import com.beltavia.client.data.auth.PhoneBean;
import com.beltavia.client.net.NetManager;

import java.util.Map;

import rx.Observable;

public class AuthLoader extends BasicLoader {
    /**
     * Gets the service from NetManager on every call instead of caching it in a field.
     */
    private BeltaviaService getBeltaviaService() {
        return NetManager.getInstance().create(BeltaviaService.class);
    }

    public Observable<HttpResult<Object>> verificateCode(Map<String, String> map) {
        return observe(getBeltaviaService().verificateCode(map));
    }

    public Observable<HttpResult<AuthUrlBean>> getFaceAuthUrl(Map<String, String> map) {
        return observe(getBeltaviaService().getFaceAuthUrl(map));
    }

    public Observable<HttpResult<AuthImgUrlBean>> getFaceImgUrl(Map<String, String> map) {
        return observe(getBeltaviaService().getFaceImgUrl(map));
    }

    public Observable<HttpResult<String>> getSignUrl(Map<String, String> map) {
        return observe(getBeltaviaService().getSignUrl(map));
    }

    public Observable<HttpResult<PhoneBean>> getPhone(Map<String, String> map) {
        return observe(getBeltaviaService().getPhone(map));
    }
}
