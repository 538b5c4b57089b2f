/*
 * Shows change-contract rows, filling the number, amount, date and status text from each
 * OtherContractListBean. A mode value set before binding decides between a numbered row with an
 * amount and a fixed-label row without one. The customer status also picks the status label's
 * background.
 */
package com.beltavia.client.ui.qianyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.Qianyue.OtherContractListBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

public class ChangeQianyueListAdapter extends BaseQuickAdapter<OtherContractListBean, AutoViewHolder> {
    public ChangeQianyueListAdapter() {
        super(R.layout.item_change_qianyue_list);
    }

    /**
     * Mode 1 is the default; setAdatperType should be called before rows are bound so every row
     * uses the same mode.
     */
    private int adatperType = 1;

    public void setAdatperType(int adatperType) {
        this.adatperType = adatperType;
    }

    @Override
    protected void convert(AutoViewHolder helper, OtherContractListBean item) {

        // Mode 1 shows the contract number and the amount; any other mode shows a fixed label and
        // hides the amount.
        if (adatperType == 1) {
            helper.setText(R.id.textview_name, "编号：" + item.getContractNo()).setVisible(R.id.tv_money, true).setText(R.id.tv_money, "￥" + item.getAmountMoney());
        } else {
            helper.setText(R.id.textview_name, "延期单合同").setVisible(R.id.tv_money, false);
        }
        helper.setText(R.id.textview_time, "提交日期：" + item.getCreateDate()).setText(R.id.textview_style, item.getCustomerStatusStr());

        int type = item.getCustomerStatus();
        // Status 1 and status 5 each get their own background; every other status shares the third
        // one.
        if (type == 1) {
            //未签订
            helper.setBackgroundRes(R.id.textview_style, R.drawable.qianyue_list_no);
        } else if (type == 5) {
            helper.setBackgroundRes(R.id.textview_style, R.drawable.qianyue_list_delete);
        } else {
            helper.setBackgroundRes(R.id.textview_style, R.drawable.qianyue_list_really);
        }
    }
}
