/*
 * Binds HomeFragmentData items into item_homefragment rows of a BaseQuickAdapter list. Each bind
 * first puts every optional view back into a default state. The boo flag, set through setboo, then
 * picks one of two arrangements for the first rows by their layout position. Last, the image,
 * title and detail text are filled from the item. Rows are recycled, so the reset is what stops a
 * header shown on one row from carrying over to another.
 */
package com.beltavia.client.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.home.HomeFragmentData;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;

public class HomeFragmentAdapter extends BaseQuickAdapter<HomeFragmentData, AutoViewHolder> {
    private static final String TAG = HomeFragmentAdapter.class.getSimpleName();
    /**
     * Selects the header arrangement. True, the default, gives row 1 a section header. False gives
     * rows 0 to 2 product and price labels. A change only affects rows bound after it.
     */
    boolean boo = true;
    public HomeFragmentAdapter() {
        super(R.layout.item_homefragment);
    }

    public void setboo(boolean b) {
        boo = b;
    }

    @Override
    protected void convert(AutoViewHolder helper, HomeFragmentData item) {
        // A recycled holder may still carry the visibility set for another position, so everything
        // returns to defaults before the position checks.
        helper.setVisible(R.id.tv_product_home_item, false)
                .setVisible(R.id.rl_product_home_item, false)
                .setVisible(R.id.tv_price_home_item, false)
                .setVisible(R.id.tv_more_home_item, false)
                .setVisible(R.id.title_icon,false);
                helper.setVisible(R.id.yinying_ll, false);
                helper.setVisible(R.id.line_bottom, true).setVisible(R.id.tv_title_home_item, true).setVisible(R.id.tv_content_home_item, true);
        if (!boo) {
            // Positions come from getLayoutPosition, so the special rows follow the adapter
            // position the holder is bound at, not the item itself.
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.tv_product_home_item, true).setText(R.id.tv_product_home_item, "INNOHOME"+"万链盒子");
                helper.setVisible(R.id.rl_product_home_item, true);
                helper.setVisible(R.id.tv_price_home_item, true);
            }
            if (helper.getLayoutPosition() == 1) {
                helper.setVisible(R.id.tv_price_home_item, true);
            }

            if (helper.getLayoutPosition() == 2) {
                helper.setVisible(R.id.tv_price_home_item, true).setText(R.id.tv_price_home_item, "￥59800元起");
            }
        } else {
            // Row 1 becomes a section header: the product label and shadow block are shown, and
            // the bottom line, title and content are hidden.
            if (helper.getLayoutPosition() == 1) {
                helper.setVisible(R.id.rl_product_home_item, true);
                helper.setVisible(R.id.tv_product_home_item, true);
                helper.setText(R.id.tv_product_home_item, "装修流程");
                helper.setVisible(R.id.yinying_ll, true);
                helper.setVisible(R.id.line_bottom,false);
                helper.setVisible(R.id.tv_title_home_item, false);
                helper.setVisible(R.id.tv_content_home_item, false);
            }
        }

        // Taps on title_icon and rl_product_home_item are reported through the adapter's
        // child-click listener rather than as a row click.
        helper.addOnClickListener(R.id.title_icon).addOnClickListener(R.id.rl_product_home_item);
        ImageView view = helper.getView(R.id.iv_content_home_item);
        ImageLoader.load(view.getContext(), item.getImg(), view);
        helper.setText(R.id.tv_title_home_item, item.getProductName());
        helper.setText(R.id.tv_content_home_item, item.getDetails());
    }
}
