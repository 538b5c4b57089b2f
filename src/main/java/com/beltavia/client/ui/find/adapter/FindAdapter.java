/*
 * Binds each HomeBannerListBean to an item_find row, showing its name as text and loading its
 * picture through ImageLoader.
 */
package com.beltavia.client.ui.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

public class FindAdapter extends BaseQuickAdapter<HomeBannerListBean, AutoViewHolder> {

    public FindAdapter() {
        super(R.layout.item_find);
    }

    @Override
    protected void convert(AutoViewHolder helper, HomeBannerListBean item) {
        helper.setText(R.id.tv_content_find_item, item.getName());
        ImageView imageView=(ImageView) helper.getView(R.id.iv_icon_find_item);
        // Any picUrl containing "http" is used as is; otherwise it is treated as relative and
        // prefixed with Api.IMAGE_URL, so "a.png" becomes Api.IMAGE_URL + "a.png". Both paths pass
        // 5 as the last argument.
        if(item.getPicUrl().indexOf("http")>-1){
            ImageLoader.loadYuanjiao(imageView.getContext(),item.getPicUrl(),imageView,5);
        }else{
            ImageLoader.loadYuanjiao(imageView.getContext(),Api.IMAGE_URL+item.getPicUrl(),imageView,5);
        }

    }
}
