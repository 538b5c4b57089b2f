/*
 * Shows each string in a row, prefixed with the fixed label 已作废 (voided).
 */
package com.beltavia.client.ui.my.adapter.ocr;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

public class MyContractAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public MyContractAdapter() {
        super(R.layout.item_my_contract);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
         helper.setText(R.id.mycontract_tv,"已作废"+item);
    }
}
