/*
 * Declares an upload of multipart file parts that emits a wrapped string array.
 */
package com.beltavia.client.model;

import com.beltavia.client.constant.HttpResult;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public interface IImageUploadModel {
    Observable<HttpResult<String[]>> imageUpload(List<MultipartBody.Part> files);
}
