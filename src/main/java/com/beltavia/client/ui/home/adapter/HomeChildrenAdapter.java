/*
 * Shows one image per String item in an item_img_home_children row by passing the string to
 * ImageLoader.loadName.
 */
package com.beltavia.client.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

/**
 * Description:文章的文字图片混排的图片适配器
 */
public class HomeChildrenAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public HomeChildrenAdapter() {
        super(R.layout.item_img_home_children);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        // Uses the image view's own context, so the adapter keeps no Context of its own.
        ImageView img = helper.getView(R.id.iv_img_homeChildren_item);
        ImageLoader.loadName(img.getContext(),item,img);
    }
}
