/*
 * Loads each URL string into the item_img_homedetails image view with the glide ImageLoader
 * wrapper; HomeDetailsAdapter hands it URLs that it has already made absolute.
 */
package com.beltavia.client.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.utils.L;

public class HomeDetailsImgAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    private static final String TAG = "HomeDetailsImgAdapter";

    public HomeDetailsImgAdapter() {
        super(R.layout.item_img_homedetails);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_img_child_homedetails);
        // Passes TAG and the URL to L.e for every bound row before the load.
        L.e(TAG,item);
        ImageLoader.load(img.getContext(),item,img);
    }
}
