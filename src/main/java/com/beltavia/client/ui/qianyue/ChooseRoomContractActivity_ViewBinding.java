/*
 * Connects ChooseRoomContractActivity's top bar and RecyclerView fields to the views with the
 * matching ids, and clears the fields on unbind. findRequiredViewAsType makes binding fail right
 * away if either view is absent or has the wrong type.
 */
package com.beltavia.client.ui.qianyue;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ChooseRoomContractActivity_ViewBinding<T extends ChooseRoomContractActivity> implements Unbinder {
  protected T target;

  public ChooseRoomContractActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_choose_room_contract, "field 'topbar'", Topbar.class);
    target.mRecycleview = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecycleview = null;

    // Clearing target marks the binding as released, and that is what the null check above tests.
    this.target = null;
  }
}
