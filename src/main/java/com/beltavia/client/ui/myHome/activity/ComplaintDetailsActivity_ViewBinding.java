/*
 * Fills the target activity's topbar and mRecyclerView from a source on construction, failing if
 * either is missing, and nulls both in unbind. A second unbind throws because target is cleared
 * last.
 */
package com.beltavia.client.ui.myHome.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ComplaintDetailsActivity_ViewBinding<T extends ComplaintDetailsActivity> implements Unbinder {
  protected T target;

  public ComplaintDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must exist with this type; otherwise the lookup fails with the quoted field name.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_complaint_details, "field 'topbar'", Topbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_complaint_details, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
