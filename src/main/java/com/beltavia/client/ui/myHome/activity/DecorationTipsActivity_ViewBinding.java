/*
 * Finds the tips screen's list, top bar and swipe-refresh layout in the source by id and assigns
 * them to the activity's fields. unbind nulls those three fields and then the target. A second
 * call to unbind throws IllegalStateException because the target is already null.
 */
package com.beltavia.client.ui.myHome.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class DecorationTipsActivity_ViewBinding<T extends DecorationTipsActivity> implements Unbinder {
  protected T target;

  public DecorationTipsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.decoration_lv = finder.findRequiredViewAsType(source, R.id.decoration_lv, "field 'decoration_lv'", ListView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_decoration_tip, "field 'topbar'", Topbar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout_tips, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.decoration_lv = null;
    target.topbar = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
