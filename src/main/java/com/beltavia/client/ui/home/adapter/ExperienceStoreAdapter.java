/*
 * Fills item_experience_store rows from ExperienceStoreBean with the store name, the address, an
 * icon loaded by image name, and a VR marker whose visibility follows isIsVR.
 */
package com.beltavia.client.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.home.ExperienceStoreBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

/**
 * Description:体验店适配器
 */
public class ExperienceStoreAdapter extends BaseQuickAdapter<ExperienceStoreBean, AutoViewHolder> {

    public ExperienceStoreAdapter() {
        super(R.layout.item_experience_store);
    }

    @Override
    protected void convert(AutoViewHolder helper, ExperienceStoreBean item) {
        // Registers the ask and go-here views as child click targets, so taps on them reach the
        // item-child click listener the host sets on this adapter rather than the plain row click.
        helper.addOnClickListener(R.id.tv_ask_experienceStore_item).addOnClickListener(R.id.tv_goHere_experienceStore_item);
        helper.setText(R.id.tv_storeName_experienceStore_item, item.getStoreName());
        helper.setText(R.id.tv_address_experienceStore_item, item.getStoreAddress());
        ImageView icon = helper.getView(R.id.iv_icon_experienceStore_item);
        ImageLoader.loadName(icon.getContext(),item.getImage(),icon);
        helper.setVisible(R.id.iv_icon_vr_experienceStore_item,item.isIsVR());
    }
}
