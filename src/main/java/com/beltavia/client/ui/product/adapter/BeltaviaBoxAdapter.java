/*
 * Binds each child entry of a product to a detail row: the title, price and description texts are
 * each shown only when non-empty, and a nested vertical list shows images parsed from a
 * comma-separated string. A new inner ProductDetailsImgAdapter is built on every bind, so a
 * recycled row never keeps the images of the item it showed before.
 */
package com.beltavia.client.ui.product.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.product.ProductCenterBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BeltaviaBoxAdapter extends BaseQuickAdapter<ProductCenterBean.ChildListBean, AutoViewHolder> {
    public BeltaviaBoxAdapter() {
        super(R.layout.item_product_center_details);
    }

    @Override
    protected void convert(AutoViewHolder holder, ProductCenterBean.ChildListBean item) {

        String price = item.getPrice();
        String title = item.getTitle();
        String productDetails = item.getProductDetails();
        // Both branches are needed because holders are recycled: a field hidden for one item must
        // be made visible again when the same holder later binds an item that has text.
        if (TextUtils.isEmpty(price)){
            holder.setVisible(R.id.tv_price_productDetails_item,false);
        }else{
            holder.setVisible(R.id.tv_price_productDetails_item,true);
        }
        if (TextUtils.isEmpty(title)){
            holder.setVisible(R.id.tv_title_productDetails_item,false);
        }else{
            holder.setVisible(R.id.tv_title_productDetails_item,true);
        }
        if (TextUtils.isEmpty(productDetails)){
            holder.setVisible(R.id.tv_describe_productDetails_item,false);
        }else{
            holder.setVisible(R.id.tv_describe_productDetails_item,true);
        }
        holder.setText(R.id.tv_title_productDetails_item, item.getTitle());
        holder.setText(R.id.tv_price_productDetails_item, item.getPrice());
        holder.setText(R.id.tv_describe_productDetails_item, item.getProductDetails());
        RecyclerView recycleview = holder.getView(R.id.rv_img_productDetails_item);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        ProductDetailsImgAdapter detailsimgAdapter = new ProductDetailsImgAdapter();
        recycleview.setAdapter(detailsimgAdapter);
        // An image value of "a,b,c" gives the inner list three entries, and split drops trailing
        // empty pieces, so "a,b," gives two. A null image string throws inside this block and is
        // caught, which leaves the new inner adapter with no rows.
        try {
            List<String> strings = new ArrayList<>();
            String[] img = item.getImage().split(",");
            for (String aImg : img) {
                strings.add(aImg);
            }
            detailsimgAdapter.setNewData(strings);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
