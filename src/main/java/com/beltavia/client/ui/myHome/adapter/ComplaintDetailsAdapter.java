/*
 * RecyclerView adapter for ComplainBean.ListBean replies that inflates item_complaint_details for
 * each row and fills name, creation time and content from the bean.
 */
package com.beltavia.client.ui.myHome.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.ComplainBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

/**
 * 投诉|建议|报修 详情里的处理回复
 */
public class ComplaintDetailsAdapter extends BaseQuickAdapter<ComplainBean.ListBean, AutoViewHolder> {

    public ComplaintDetailsAdapter() {
        super(R.layout.item_complaint_details);
    }

    @Override
    protected void convert(AutoViewHolder helper, ComplainBean.ListBean item) {
        // Rows are bound by view id, so each of these three ids must exist in
        // item_complaint_details.
        helper.setText(R.id.tv_name_complaint_details, item.getName());
        helper.setText(R.id.tv_time_complaint_details, item.getCreateTime());
        helper.setText(R.id.tv_content_complaint_details, item.getContent());
    }
}
