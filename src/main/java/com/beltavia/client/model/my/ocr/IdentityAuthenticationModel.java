/*
 * Declares the single call that sends a key-value request map and yields an
 * IdentityAuthenticationBean, wrapped as an RxJava Observable of HttpResult.
 */
package com.beltavia.client.model.my.ocr;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.IdentityAuthenticationBean;

import java.util.Map;

import rx.Observable;

public interface IdentityAuthenticationModel {


    Observable<HttpResult<IdentityAuthenticationBean>> identityInfo(Map<String,String> map);
}
