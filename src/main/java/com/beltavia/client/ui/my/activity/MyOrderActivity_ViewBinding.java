/*
 * Looks up the order screen's top bar, pager and tab layout into its fields, failing if any id is
 * missing from the layout, and clears them on unbind.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoTabLayout;
import com.beltavia.client.ui.widget.BaseViewPager;
import com.beltavia.client.ui.widget.Topbar;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  public MyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_myorder, "field 'topbar'", Topbar.class);
    target.viewpagerMyorder = finder.findRequiredViewAsType(source, R.id.viewpager_myorder, "field 'viewpagerMyorder'", BaseViewPager.class);
    target.tableLayout = finder.findRequiredViewAsType(source, R.id.tablayout_myorder, "field 'tableLayout'", AutoTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here rather than
    // repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.viewpagerMyorder = null;
    target.tableLayout = null;

    this.target = null;
  }
}
