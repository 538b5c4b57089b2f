/*
 * Declares one streaming GET that downloads any given URL as a raw, unbuffered response body.
 */
package com.beltavia.client.api;

import com.beltavia.client.constant.Api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface BeltaviaTest {
    String BASE_URL= Api.URL_TEST;

    @Streaming//大文件需要加入这个判断，防止下载过程中写入到内存中
    @GET
    Observable<ResponseBody> download(@Url String url);
}
