/*
 * Lets ButterKnife bind a PayStateActivity by returning a new PayStateActivity_ViewBinding, which
 * performs the lookups and serves as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayStateActivity_ViewBinder implements ViewBinder<PayStateActivity> {
  @Override
  public Unbinder bind(Finder finder, PayStateActivity target, Object source) {
    return new PayStateActivity_ViewBinding<>(target, finder, source);
  }
}
