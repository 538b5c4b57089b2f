/*
 * Shows a list of strings in a row layout chosen by the caller; convert writes nothing into the
 * row, so each row appears as inflated.
 */
package com.beltavia.client.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

import java.util.List;

public class MyOrderFragmentAdapter extends BaseQuickAdapter<String,AutoViewHolder>{
    public MyOrderFragmentAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {

    }
}
