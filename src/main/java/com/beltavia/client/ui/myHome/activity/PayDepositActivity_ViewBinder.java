/*
 * Lets ButterKnife bind a PayDepositActivity by returning a new PayDepositActivity_ViewBinding,
 * which performs the lookups and serves as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayDepositActivity_ViewBinder implements ViewBinder<PayDepositActivity> {
  @Override
  public Unbinder bind(Finder finder, PayDepositActivity target, Object source) {
    return new PayDepositActivity_ViewBinding<>(target, finder, source);
  }
}
