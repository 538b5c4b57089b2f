/*
 * Uploads images: imageUpload hands the given multipart parts straight to BeltaviaService, which
 * it gets from NetManager, and returns that Observable of a string array as is, with no schedulers
 * or error handling added.
 */
package com.beltavia.client.model.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.IImageUploadModel;
import com.beltavia.client.net.NetManager;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Function: 上传图片
 */

public class ImageUploadModelImpl implements IImageUploadModel{
    @Override
    public Observable<HttpResult<String[]>> imageUpload(List<MultipartBody.Part> part) {
        return NetManager.getInstance().create(BeltaviaService.class).imageUpload(part);
    }
}
