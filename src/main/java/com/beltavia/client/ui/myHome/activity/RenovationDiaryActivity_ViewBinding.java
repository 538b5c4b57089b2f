/*
 * Binds the RenovationDiaryActivity's topbar and mRecyclerView fields to views looked up in
 * source, and unbind clears them again; the constructor must run before unbind, and unbind works
 * once per binding.
 */
package com.beltavia.client.ui.myHome.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class RenovationDiaryActivity_ViewBinding<T extends RenovationDiaryActivity> implements Unbinder {
  protected T target;

  public RenovationDiaryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_renovation_diary, "field 'topbar'", Topbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_renovation_daiary, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
