/*
 * Supplies the view binder for CustomerGroupActivity: bind builds a
 * CustomerGroupActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerGroupActivity_ViewBinder implements ViewBinder<CustomerGroupActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomerGroupActivity target, Object source) {
    return new CustomerGroupActivity_ViewBinding<>(target, finder, source);
  }
}
