/*
 * Shows each String item as the text of item_free_submit_tv in an item_free_submit row, with no
 * other logic or state.
 */
package com.beltavia.client.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

public class FreeSubmitAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public FreeSubmitAdapter() {
        super(R.layout.item_free_submit);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.item_free_submit_tv,item);
    }
}
