/*
 * Binds each EvaluateLabelBean to a label showing its content, marked selected only when getIsY
 * returns exactly "Y", and enables or disables the whole row from isEnabled.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.EvaluateLabelBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

/**
 * 评价标签：选中（isY 为 "Y"）的标签高亮，不可用的标签不再响应
 */
public class EvaluateLabelAdapter extends BaseQuickAdapter<EvaluateLabelBean, AutoViewHolder> {

    public EvaluateLabelAdapter() {
        super(R.layout.item_evaluate_label);
    }

    @Override
    protected void convert(AutoViewHolder helper, EvaluateLabelBean item) {
        TextView label = helper.getView(R.id.tv_evaluate_label);
        label.setText(item.getContent());
        // Comparing from the constant side means a null getIsY simply leaves the label unselected.
        label.setSelected("Y".equals(item.getIsY()));
        helper.itemView.setEnabled(item.isEnabled());
    }
}
