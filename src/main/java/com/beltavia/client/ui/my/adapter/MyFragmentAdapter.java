/*
 * Binds a two-type list: type 1 rows load an image from the item into an icon and show its name,
 * while type 2 rows use a separate layout and get no data bound. The constructor maps each type id
 * to its layout, and convert branches on the holder's view type to fill a row.
 */
package com.beltavia.client.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.my.MyFragmentMultipleItem;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

import java.util.List;

public class MyFragmentAdapter extends BaseMultiItemQuickAdapter<MyFragmentMultipleItem, AutoViewHolder> {

    private Context mContext;
    public MyFragmentAdapter(Context context, List<MyFragmentMultipleItem> data) {
        super(data);
        this.mContext=context;
        addItemType(1, R.layout.item_myfragment);
        addItemType(2, R.layout.item_exitlogin_myfragment);
    }

    @Override
    protected void convert(AutoViewHolder helper, MyFragmentMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv= (ImageView) helper.getView(R.id.iv_icon_myfragment_item);
                ImageLoader.load(mContext,item.getImg(),iv);
                helper.setText(R.id.tv_entryName_myfragment_item,item.getName());
                // Only the row at layout position 2 swaps its dividers, hiding the first line and
                // showing the second.
                if (helper.getLayoutPosition()==2){
                    helper.setVisible(R.id.view_lin1_myfragment_item,false);
                    helper.setVisible(R.id.view_line2_myfragment_item,true);
                }
                break;
            case 2:
                break;
        }
    }

}
