/*
 * Fills the new-product activity's list and top bar fields from the layout when constructed, and
 * clears both on unbind. No click handlers are bound, so there are no views to keep here.
 */
package com.beltavia.client.ui.home.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class NewProductActivity_ViewBinding<T extends NewProductActivity> implements Unbinder {
  protected T target;

  public NewProductActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.newproduct_recyclerView_home, "field 'mRecyclerView'", RecyclerView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.newproduct_topbar_renovation_diary, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.topbar = null;

    this.target = null;
  }
}
