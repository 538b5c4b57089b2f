/*
 * Looks up the RecyclerView and Topbar of RenovationOrderActivity by id and assigns them to its
 * fields, failing at binding if a view is missing or of the wrong type. unbind clears both fields
 * and the target reference, so any later call throws instead of touching stale views.
 */
package com.beltavia.client.ui.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class RenovationOrderActivity_ViewBinding<T extends RenovationOrderActivity>
    implements Unbinder {
  protected T target;

  public RenovationOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string only feeds the error message raised when the id is absent or the view
    // has another type.
    target.renovation_rv = finder.findRequiredViewAsType(source, R.id.renovation_rv, "field 'renovation_rv'", RecyclerView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_renovation_list, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.renovation_rv = null;
    target.topbar = null;

    this.target = null;
  }
}
