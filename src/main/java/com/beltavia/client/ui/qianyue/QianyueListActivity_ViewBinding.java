/*
 * Looks up QianyueListActivity's top bar and RecyclerView in the source and stores them in the
 * activity's fields. Lookups are required ones, and unbind later nulls both fields and the stored
 * target.
 */
package com.beltavia.client.ui.qianyue;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class QianyueListActivity_ViewBinding<T extends QianyueListActivity> implements Unbinder {
  protected T target;

  public QianyueListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_qianyue_book, "field 'topbar'", Topbar.class);
    target.mRecycleview = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecycleview = null;

    this.target = null;
  }
}
