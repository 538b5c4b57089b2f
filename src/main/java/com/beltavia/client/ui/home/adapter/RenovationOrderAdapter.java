/*
 * Binds RenovationOrderBean items into adapter_renovation_order rows, showing contract number,
 * state, address and a count badge. Two caller settings shape each row. setTag stores the project
 * id whose row gets the selection mark. setShowMessage decides whether the count badge may appear
 * at all. Both affect only rows bound after the call.
 */
package com.beltavia.client.ui.home.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

public class RenovationOrderAdapter extends BaseQuickAdapter<RenovationOrderBean, AutoViewHolder> {
    /**
     * Project id of the row to mark as selected; null or empty marks no row.
     */
    private String projectId;
    private boolean isshow_messagenum;
    public RenovationOrderAdapter() {
        super(R.layout.adapter_renovation_order);
    }

    public void setTag(String projectId) {
        this.projectId=projectId;
    }
    public void setShowMessage(boolean isshow_messagenum) {
        this.isshow_messagenum=isshow_messagenum;
    }
    @Override
    protected void convert(AutoViewHolder helper, RenovationOrderBean item) {
        helper.setText(R.id.renovation_no,"合同号："+item.getContractNo());
        helper.setText(R.id.renovation_status,item.getState());
        helper.setText(R.id.renovation_address,TextUtils.isEmpty(item.getAddress())?"暂无":item.getAddress());
        RelativeLayout relativeLayout = helper.getView(R.id.count_bg);
        helper.setText(R.id.count_tv,item.getCount());
        Log.e("RenovationOrderAdapter", "convert(RenovationOrderAdapter.java:34)"+"projectId="+projectId);
        if(!TextUtils.isEmpty(projectId)) {
            // Ids are compared as strings, so the bean's project id is concatenated with an empty
            // string first. For example, 12 matches only the stored text "12".
            if((item.getProjectId()+"").equals(projectId)) {
                helper.setVisible(R.id.img_selector,true);
            }else {
                helper.setVisible(R.id.img_selector,false);
            }
        }else {
            helper.setVisible(R.id.img_selector,false);
        }


        // With the flag off, the badge is hidden whatever the count is.
        if (isshow_messagenum ) {

            // The badge shows only for a count above zero. getCount must hold numeric text,
            // because parseDouble throws on null or non-numeric input.
            if (Double.parseDouble(item.getCount())>0) {
                relativeLayout.setVisibility(View.VISIBLE);
            }else {
                relativeLayout.setVisibility(View.GONE);
            }

        }else {
            relativeLayout.setVisibility(View.GONE);
        }
    }
}
