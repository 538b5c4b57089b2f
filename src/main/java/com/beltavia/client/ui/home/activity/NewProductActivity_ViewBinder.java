/*
 * Gives ButterKnife a binder that creates a NewProductActivity_ViewBinding for the given target,
 * finder and source on each bind call.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductActivity_ViewBinder implements ViewBinder<NewProductActivity> {
  @Override
  public Unbinder bind(Finder finder, final NewProductActivity target, Object source) {
    return new NewProductActivity_ViewBinding<>(target, finder, source);
  }
}
