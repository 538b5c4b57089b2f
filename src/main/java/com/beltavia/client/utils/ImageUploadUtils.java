package com.beltavia.client.utils;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传
 */
public class ImageUploadUtils {

    /**
     * One multipart part per picked image, each under the form name, holding the image's file.
     */
    public static List<MultipartBody.Part> fils2Parts(String name, List<ImageItem> images, MediaType mediaType) {
        // images must not be null; an empty list gives no parts.
        List<MultipartBody.Part> parts = new ArrayList<>(images.size());
        for (ImageItem item : images) {
            File file = new File(item.path);
            // The file is read when the request is written, so it must still exist then.
            RequestBody body = RequestBody.create(mediaType, file);
            parts.add(MultipartBody.Part.createFormData(name, file.getName(), body));
        }
        return parts;
    }
}
