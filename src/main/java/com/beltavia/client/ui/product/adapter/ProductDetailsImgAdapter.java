/*
 * Shows one image per string item by passing the string and the image view's context to
 * ImageLoader.loadName. BeltaviaBoxAdapter fills it with the comma-split pieces of a product's
 * image field.
 */
package com.beltavia.client.ui.product.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

public class ProductDetailsImgAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public ProductDetailsImgAdapter() {
        super(R.layout.item_img_homedetails);
    }

    @Override
    protected void convert(AutoViewHolder holder, String item) {
        ImageView ivImgChildHomedetails = holder.getView(R.id.iv_img_child_homedetails);
        ImageLoader.loadName(ivImgChildHomedetails.getContext(), item, ivImgChildHomedetails);
    }
}
