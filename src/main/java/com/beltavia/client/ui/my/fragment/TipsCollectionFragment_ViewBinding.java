/*
 * Fills the fragment's decoration_lv and empty_tv fields with the views found by id in source; a
 * missing view or wrong type fails there. unbind sets both fields back to null and drops the
 * target.
 */
package com.beltavia.client.ui.my.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class TipsCollectionFragment_ViewBinding<T extends TipsCollectionFragment> implements Unbinder {
  protected T target;

  public TipsCollectionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.decoration_lv = finder.findRequiredViewAsType(source, R.id.decoration_lv, "field 'decoration_lv'", ListView.class);
    target.empty_tv = finder.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.decoration_lv = null;
    target.empty_tv = null;

    this.target = null;
  }
}
