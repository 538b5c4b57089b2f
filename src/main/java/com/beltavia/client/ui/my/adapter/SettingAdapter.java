/*
 * Binds settings rows with a name, a value and an optional arrow icon. The value is moved to the
 * right edge when there is no arrow, and the divider is hidden on the last row.
 */
package com.beltavia.client.ui.my.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.my.SettingBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

public class SettingAdapter extends BaseQuickAdapter<SettingBean,AutoViewHolder> {

    public SettingAdapter() {
        super(R.layout.item_setting);
    }

    @Override
    protected void convert(AutoViewHolder helper, SettingBean item) {
        helper.setText(R.id.tv_name_setting_item,item.getName());
        helper.setText(R.id.tv_value_setting_item,item.getValue());
        helper.setVisible(R.id.iv_into_setting_item,item.isInto());
        // Without the arrow, the value text is aligned to the parent's right edge, which places it
        // where the arrow would be.
        if (!item.isInto()){
            TextView textView= (TextView) helper.getView(R.id.tv_value_setting_item);
            RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) textView.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textView.setLayoutParams(lp);
        }
        // The last row is the one whose layout position equals the data size minus one; for a list
        // of 4 items that is position 3.
        if (getData().size()-1==helper.getLayoutPosition()){
            helper.setVisible(R.id.line_setting,false);
        }
    }
}
