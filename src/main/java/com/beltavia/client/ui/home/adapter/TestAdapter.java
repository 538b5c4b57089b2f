/*
 * Shows each String of its list as the text of formal_environmental, in rows of whatever layout
 * the constructor is given. The nested ViewHolder passes its view to AutoUtils.auto when built,
 * but convert is typed to AutoViewHolder instead.
 */
package com.beltavia.client.ui.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<String, AutoViewHolder> {


    public TestAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.formal_environmental, item);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
        }
    }
}
