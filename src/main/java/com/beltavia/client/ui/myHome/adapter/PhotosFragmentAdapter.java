/*
 * Shows one PhotoAlbum per grid cell by loading its image URL into iv_item_photos through
 * ImageLoader.loadImage.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

/**
 * 相册九宫格：每格一张照片
 */
public class PhotosFragmentAdapter extends BaseQuickAdapter<PhotoAlbum, AutoViewHolder> {

    public PhotosFragmentAdapter() {
        super(R.layout.item_photos_fragment);
    }

    @Override
    protected void convert(AutoViewHolder helper, PhotoAlbum item) {
        // Called on every bind, recycled cells included, so the image view is loaded again for the
        // new item each time.
        ImageLoader.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_item_photos));
    }
}
