/*
 * Fills each record row with content, creation time and state from a ComplainListBean; the caller
 * supplies the row layout, which must contain all three text view ids.
 */
package com.beltavia.client.ui.myHome.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.ComplainListBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

/**
 * 反馈|报修|投诉 记录列表：内容、提交时间、处理状态
 */
public class ComplaintRecordAdapter extends BaseQuickAdapter<ComplainListBean, AutoViewHolder> {

    public ComplaintRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(AutoViewHolder helper, ComplainListBean item) {
        helper.setText(R.id.tv_content_complaint_record, item.getContent());
        helper.setText(R.id.tv_time_complaint_record, item.getCreateTime());
        // The value of getState is shown directly, with no mapping to other text here.
        helper.setText(R.id.tv_state_complaint_record, item.getState());
    }
}
