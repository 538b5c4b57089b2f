/*
 * Binds ListDialog's mRecyclerView to the view with id diaolg_list_free, failing if that view is
 * absent or not a RecyclerView, and clears the field on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.beltavia.client.ui.dialog;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class ListDialog_ViewBinding<T extends ListDialog> implements Unbinder {
  protected T target;

  public ListDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.diaolg_list_free, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
