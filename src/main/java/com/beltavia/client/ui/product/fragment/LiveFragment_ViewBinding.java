/*
 * Binds LiveFragment's mRecyclerVeiw field to the recyclerVeiw_live view in source; unbind
 * releases that field and the target.
 */
package com.beltavia.client.ui.product.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  public LiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerVeiw = finder.findRequiredViewAsType(source, R.id.recyclerVeiw_live, "field 'mRecyclerVeiw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; the second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerVeiw = null;

    this.target = null;
  }
}
