/*
 * Looks up three required views of the edit-log screen and stores them in the activity's fields,
 * then clears those fields on unbind.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class EditLogInfoActivity_ViewBinding<T extends EditLogInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws an exception naming the field if the layout lacks that view, so a
   * renamed id breaks binding at once.
   */
  public EditLogInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_edit_log, "field 'mRecyclerView'", RecyclerView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_decoration_edit_log, "field 'topbar'", Topbar.class);
    target.ll_zxjd = finder.findRequiredViewAsType(source, R.id.ll_zxjd, "field 'll_zxjd'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.topbar = null;
    target.ll_zxjd = null;

    this.target = null;
  }
}
