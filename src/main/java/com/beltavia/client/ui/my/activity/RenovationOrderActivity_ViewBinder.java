/*
 * Creates a RenovationOrderActivity_ViewBinding for a target and a view source and returns it as
 * the Unbinder that later releases those views.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RenovationOrderActivity_ViewBinder implements ViewBinder<RenovationOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, RenovationOrderActivity target, Object source) {
    return new RenovationOrderActivity_ViewBinding<>(target, finder, source);
  }
}
