/*
 * Binds the help center screen's list and top bar views into its fields once the layout exists,
 * and clears them again on unbind so the activity stops holding view references.
 */
package com.beltavia.client.ui.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  public HelpCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.help_center_rv = finder.findRequiredViewAsType(source, R.id.help_center_rv, "field 'help_center_rv'", RecyclerView.class);
    target.topbar_help_center = finder.findRequiredViewAsType(source, R.id.topbar_help_center, "field 'topbar_help_center'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled last, so a second unbind call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.help_center_rv = null;
    target.topbar_help_center = null;

    this.target = null;
  }
}
