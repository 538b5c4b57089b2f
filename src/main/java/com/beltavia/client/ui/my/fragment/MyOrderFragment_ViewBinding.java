/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout by id in the source, casts them and
 * assigns them to its fields. unbind nulls those fields and drops the target.
 */
package com.beltavia.client.ui.my.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
  protected T target;

  public MyOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so binding fails if the layout lacks either id.
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler_myOrderFragment, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout_myOrderFragment, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
