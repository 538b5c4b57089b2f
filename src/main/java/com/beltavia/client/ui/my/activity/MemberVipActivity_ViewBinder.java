/*
 * Creates the member VIP screen's binding object, whose constructor does the view lookups and
 * whose unbind later releases them.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberVipActivity_ViewBinder implements ViewBinder<MemberVipActivity> {
  @Override
  public Unbinder bind(Finder finder, MemberVipActivity target, Object source) {
    return new MemberVipActivity_ViewBinding<>(target, finder, source);
  }
}
