/*
 * Fills the fragment's mRecyclerView with the recyclerView_find view from a source, failing if it
 * is absent, and nulls it again in unbind; since target is cleared last, a second unbind throws
 * IllegalStateException.
 */
package com.beltavia.client.ui.my.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

/**
 * Binds the list of collected articles.
 */
public class FindCollectionFragment_ViewBinding<T extends FindCollectionFragment> implements Unbinder {
  protected T target;

  public FindCollectionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_find, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
