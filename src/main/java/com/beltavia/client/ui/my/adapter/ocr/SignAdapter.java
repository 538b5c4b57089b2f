/*
 * Shows each string in a row, prefixed with the fixed label 合同 (contract).
 */
package com.beltavia.client.ui.my.adapter.ocr;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

public class SignAdapter extends BaseQuickAdapter<String, AutoViewHolder> {
    public SignAdapter() {
        super(R.layout.item_sign);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.sign_name,"合同"+item);
    }
}
