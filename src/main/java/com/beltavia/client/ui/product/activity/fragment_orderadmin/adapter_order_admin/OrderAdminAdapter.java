/*
 * Renders each OrderAdminBean as an item_order_admin row that contains a nested vertical list of
 * its products. The inner MyAdapter fills each product row with the Product's image, loaded
 * through ImageLoader and stretched with FIT_XY.
 */
package com.beltavia.client.ui.product.activity.fragment_orderadmin.adapter_order_admin;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.product.OrderAdminBean;
import com.beltavia.client.data.product.Product;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

public class OrderAdminAdapter extends BaseQuickAdapter<OrderAdminBean, AutoViewHolder> {
    /**
     * Used to build the nested lists' layout managers and inner adapters.
     */
    Context mContext;

    public OrderAdminAdapter(Context mContext) {
        super(R.layout.item_order_admin);
        this.mContext = mContext;
    }

    @Override
    protected void convert(AutoViewHolder helper, OrderAdminBean item) {
        // Each bind creates a new inner adapter and layout manager, so a recycled row always shows
        // the current item's products.
        MyAdapter adapter = new MyAdapter(mContext);
        RecyclerView item_order_admin_rv = helper.getView(R.id.item_order_admin_rv);
        item_order_admin_rv.setLayoutManager(new LinearLayoutManager(mContext));
        item_order_admin_rv.setAdapter(adapter);
        adapter.setNewData(item.getProductList());
    }


    /**
     * Binds one Product per row of the nested list, using the item_order_admin_product layout.
     */
    class MyAdapter extends BaseQuickAdapter<Product, AutoViewHolder> {
        Context mContext;

        public MyAdapter(Context mContext) {
            super(R.layout.item_order_admin_product);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoViewHolder helper, Product item) {
            // Loads the product image into item_order_admin_product_iv, and the next line makes it
            // stretch to fill the view.
            ImageLoader.load(mContext, item.getProduct_img(), (ImageView) helper.getView(R.id.item_order_admin_product_iv));
            ((ImageView) helper.getView(R.id.item_order_admin_product_iv)).setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
}
