/*
 * Shows each image reference string from a complaint detail in item_complaint_details_img, loading
 * it through ImageLoader.load.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

/**
 * 投诉|建议|报修 详情里提交的图片
 */
public class ComplaintDetailsImgAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public ComplaintDetailsImgAdapter() {
        super(R.layout.item_complaint_details_img);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img_complaint_details);
        // relative paths are resolved against the image server
        if (item.indexOf("http") > -1) {
            ImageLoader.load(mContext, item, imageView);
        } else {
            ImageLoader.load(mContext, Api.IMAGE_URL + item, imageView);
        }
    }
}
