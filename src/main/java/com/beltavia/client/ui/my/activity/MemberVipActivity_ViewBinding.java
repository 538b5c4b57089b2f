/*
 * Looks up the member VIP screen's required top bar into its field and clears that field on
 * unbind.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class MemberVipActivity_ViewBinding<T extends MemberVipActivity> implements Unbinder {
  protected T target;

  public MemberVipActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar_vip = finder.findRequiredViewAsType(source, R.id.topbar_vip, "field 'topbar_vip'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled only at the end, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar_vip = null;

    this.target = null;
  }
}
