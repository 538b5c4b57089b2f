/*
 * Binds UnpaidOrderFragment's recyclerView_find field to the view with the same id in source;
 * unbind nulls it and the stored target.
 */
package com.beltavia.client.ui.product.activity.fragment_orderadmin;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class UnpaidOrderFragment_ViewBinding<T extends UnpaidOrderFragment> implements Unbinder {
  protected T target;

  public UnpaidOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView_find = finder.findRequiredViewAsType(source, R.id.recyclerView_find, "field 'recyclerView_find'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView_find = null;

    this.target = null;
  }
}
