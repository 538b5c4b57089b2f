/*
 * Binds each HomeFragmentData into an item_classiccase row: the image goes through the glide
 * ImageLoader wrapper using the image view's own context, the product name fills the title view
 * and the details fill the content view, with BaseQuickAdapter calling convert once for each bound
 * row.
 */
package com.beltavia.client.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.home.HomeFragmentData;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

/**
 * Description:经典案例适配器
 */
public class ClassicCaseAdapter extends BaseQuickAdapter<HomeFragmentData, AutoViewHolder> {

    public ClassicCaseAdapter() {
        super(R.layout.item_classiccase);
    }

    @Override
    protected void convert(AutoViewHolder helper, HomeFragmentData item) {
        ImageView content = helper.getView(R.id.iv_content_home_item);
        ImageLoader.load(content.getContext(),item.getImg(),content);
        helper.setText(R.id.tv_title_home_item,item.getProductName());
        helper.setText(R.id.tv_content_home_item, item.getDetails());
    }
}
