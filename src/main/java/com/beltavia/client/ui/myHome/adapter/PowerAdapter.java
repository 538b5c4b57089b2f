/*
 * Shows each PowerListBean as a titled group whose rows, one item_power_child per list entry with
 * name and times, are visible only while isBoo is true. Tapping the head flips isBoo on the bean
 * and rebinds that position, so the open state lives in the data rather than in the views.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.PowerHtBean;
import com.beltavia.client.data.myhome.PowerListBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

/**
 * 全能力服务包：每组一个标题，点标题展开或收起组内的服务项（名称、次数）
 */
public class PowerAdapter extends BaseQuickAdapter<PowerListBean, AutoViewHolder> {

    private final Context context;

    public PowerAdapter(Context context) {
        super(R.layout.item_power);
        this.context = context;
    }

    @Override
    protected void convert(final AutoViewHolder helper, final PowerListBean item) {
        helper.setText(R.id.item_power_title, item.getTitle());
        helper.setText(R.id.item_power_arrow, item.isBoo() ? "收起" : "展开");
        LinearLayout items = helper.getView(R.id.item_power_ll);
        // Rows are rebuilt on every bind; without clearing, a recycled group would also keep the
        // previous bean's rows.
        items.removeAllViews();
        // A null list leaves the group empty but still shows the title and arrow text.
        if (item.getList() != null) {
            for (PowerHtBean.ListBean bean : item.getList()) {
                View row = LayoutInflater.from(context).inflate(R.layout.item_power_child, items, false);
                ((TextView) row.findViewById(R.id.item_power_child_name)).setText(bean.getName());
                ((TextView) row.findViewById(R.id.item_power_child_times)).setText(bean.getTimes());
                items.addView(row);
            }
        }
        items.setVisibility(item.isBoo() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.item_power_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setBoo(!item.isBoo());
                // getAdapterPosition gives the row's position at click time, which may differ from
                // the position when this listener was set.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
