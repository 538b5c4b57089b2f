/*
 * Fills the three bound view fields of a DecorationStyleActivity by id and clears them in unbind;
 * no click listeners are wired here. A lookup fails if a required view is missing, and a second
 * unbind throws because target is already null.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class DecorationStyleActivity_ViewBinding<T extends DecorationStyleActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  public DecorationStyleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.decoration_style_rv = finder.findRequiredViewAsType(source, R.id.decoration_style_rv, "field 'decoration_style_rv'", RecyclerView.class);
    target.select_tv = finder.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_decoration_style, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.decoration_style_rv = null;
    target.select_tv = null;
    target.topbar = null;

    this.target = null;
  }
}
