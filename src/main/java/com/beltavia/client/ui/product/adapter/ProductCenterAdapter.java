/*
 * Binds ProductCenterBean items into product cards. The main title appears only on the item whose
 * id is 1, and the secondary title row collapses when it is empty. The child title, the details
 * and the icon fill the rest of the card, with the icon's image passed to ImageLoader.loadName.
 */
package com.beltavia.client.ui.product.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.product.ProductCenterBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

public class ProductCenterAdapter extends BaseQuickAdapter<ProductCenterBean, AutoViewHolder> {
    private Context mContext;

    public ProductCenterAdapter(Context context) {
        super(R.layout.item_product_center);
        mContext = context;
    }

    @Override
    protected void convert(AutoViewHolder holder, ProductCenterBean item) {
        // Only the item with id 1 shows the main title, so it sits above the rest of the group.
        // Every other row hides it, which also resets a recycled holder that last showed that
        // item.
        if (item.getId() == 1) {
            holder.setText(R.id.tv_mainTitle_productCenter_item, item.getMainTitle());
            holder.setVisible(R.id.tv_mainTitle_productCenter_item, true);
        } else {
            holder.setVisible(R.id.tv_mainTitle_productCenter_item, false);
        }
        if (!TextUtils.isEmpty(item.getViceTitle())) {
        }
        // Every row's icon gets the same transition name, so the name does not pick out a single
        // item.
        ViewCompat.setTransitionName(holder.getView(R.id.iv_icon_productCenter_item), "productimg");
        TextView viewById = (TextView) holder.getView(R.id.tv_vice);
        // GONE takes the secondary title out of the layout entirely when it has no text.
        viewById.setVisibility(TextUtils.isEmpty(item.getViceTitle())?View.GONE:View.VISIBLE);

        holder.setText(R.id.tv_vice, item.getViceTitle());
        holder.setText(R.id.tv_title_productCenter_item, item.getChildTitle());
        holder.setText(R.id.tv_content_productCenter, item.getDetails());
        ImageView view = holder.getView(R.id.iv_icon_productCenter_item);
        ImageLoader.loadName(view.getContext(), item.getImg(), view);
    }
}
