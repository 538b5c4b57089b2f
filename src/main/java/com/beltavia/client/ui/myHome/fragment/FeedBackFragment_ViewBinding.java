/*
 * Binds FeedBackFragment's list and pull-to-refresh fields to views found in source, and clears
 * them again in unbind.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
  protected T target;

  public FeedBackFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Uses the complaint record ids, the same ones ComplaintFragment binds, so the feedback layout
    // must define those ids too.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_complaint_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout_complaint_record, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
