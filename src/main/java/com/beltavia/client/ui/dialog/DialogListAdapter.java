/*
 * Adapter that shows each string of the menu list as the text of one dialog_list_item row, with
 * the row layout fixed in the constructor.
 */
package com.beltavia.client.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

/**
 * 菜单列表Adapter
 */
public class DialogListAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public DialogListAdapter() {
        super(R.layout.dialog_list_item);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.tv_list_dialog_item, item);
    }

}
