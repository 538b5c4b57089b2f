/*
 * Binds one diary entry per row by showing the entry's name and loading the first comma-separated
 * part of its fill value as an image, resolving relative paths against the image host.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.RenovationDiaryBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

public class RenovationDiaryChildAdapter extends BaseQuickAdapter<RenovationDiaryBean, AutoViewHolder> {

    public RenovationDiaryChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(AutoViewHolder helper, RenovationDiaryBean item) {
        ImageView child_ivRenovationDiary = helper.getView(R.id.iv_child_renovationDiary);
        // Only the first element is used; a value without commas yields a one-element array
        // holding the whole string.
        String[] split = item.getFillValue().split(",");
        helper.setText(R.id.tv_content_child_renovationDiary, item.getName());
        // holds the full image URL so the click handler can read it back
        TextView content_imageUrl = helper.getView(R.id.tv_content_imageurl);
        // relative paths are prefixed with the image host
        if (split[0].indexOf("http")>-1){
            // The test matches "http" anywhere in the value, not only as a prefix.
            ImageLoader.load(child_ivRenovationDiary.getContext(),split[0],child_ivRenovationDiary,R.drawable.bg_jiazai);
            content_imageUrl.setText(split[0]);
        }else {
            // Example: "a/b.jpg" contains no "http", so this loads Api.IMAGE_URL followed by
            // "a/b.jpg".
            ImageLoader.load(child_ivRenovationDiary.getContext(), Api.IMAGE_URL + split[0], child_ivRenovationDiary, R.drawable.bg_jiazai);
            content_imageUrl.setText(Api.IMAGE_URL + split[0]);
        }
    }
}
