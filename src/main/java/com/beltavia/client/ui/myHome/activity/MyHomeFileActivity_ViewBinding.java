/*
 * Assigns the activity's two @BindView fields from the source view by id and type, and clears them
 * again on unbind.
 */
package com.beltavia.client.ui.myHome.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class MyHomeFileActivity_ViewBinding<T extends MyHomeFileActivity> implements Unbinder {
  protected T target;

  public MyHomeFileActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing, so the layout must contain both ids.
    target.myhomefilerv = finder.findRequiredViewAsType(source, R.id.myhomefilerv, "field 'myhomefilerv'", RecyclerView.class);
    target.topbar_confirm_start = finder.findRequiredViewAsType(source, R.id.topbar_confirm_start, "field 'topbar_confirm_start'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myhomefilerv = null;
    target.topbar_confirm_start = null;

    this.target = null;
  }
}
