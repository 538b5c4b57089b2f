/*
 * Copies CostInfoActivity's top bar, cost list, total-amount label and included view from source
 * into the activity's fields; each lookup fails with its quoted description if the id is missing.
 * unbind() nulls all four fields and the target, so a second call throws IllegalStateException.
 */
package com.beltavia.client.ui.my.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class CostInfoActivity_ViewBinding<T extends CostInfoActivity> implements Unbinder {
    protected T target;

    public CostInfoActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_cost_info, "field 'topbar'", Topbar.class);
        target.cost_list = finder.findRequiredViewAsType(source, R.id.cost_list, "field 'cost_list'", ListView.class);
        target.item_cost_money = finder.findRequiredViewAsType(source, R.id.item_cost_money, "field 'item_cost_money'", TextView.class);
        // The included view is bound without a cast; the activity only uses it as a plain View for
        // its click listener.
        target.cost_info_include = finder.findRequiredView(source, R.id.cost_info_include, "field 'cost_info_include'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.cost_list = null;
        target.item_cost_money = null;
        target.cost_info_include = null;

        this.target = null;
    }
}
