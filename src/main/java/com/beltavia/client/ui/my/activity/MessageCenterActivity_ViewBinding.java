/*
 * Stores the message centre's two views into the activity on construction and nulls them on
 * unbind. With no click handlers, there are no views to remember here.
 */
package com.beltavia.client.ui.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

/**
 * Binds the message centre's top bar and list.
 */
public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * No listener captures target, so the parameter need not be final here.
   */
  public MessageCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_messageCenter, "field 'topbar'", Topbar.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.recycler_messageCenter, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecycleView = null;

    this.target = null;
  }
}
