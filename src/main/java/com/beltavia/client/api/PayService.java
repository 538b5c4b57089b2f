/*
 * Posts a payment parameter map as form fields to pay/app and emits the response body as a String.
 */
package com.beltavia.client.api;

import com.beltavia.client.constant.Api;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**支付接口
 */
public interface PayService{
    /**
     * Payment host, kept separate from the main service's base URL.
     */
    String BASE_URL= Api.URL_PAY_PAY;

    /**提交支付参数
     */
    @FormUrlEncoded
    @POST("pay/app")
    Observable<String> goPay(@FieldMap Map<String,String> map);

}
