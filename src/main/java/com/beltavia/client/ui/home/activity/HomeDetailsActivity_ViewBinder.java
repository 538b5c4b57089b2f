/*
 * Gives ButterKnife a binder that creates a HomeDetailsActivity_ViewBinding for the given target,
 * finder and source on each bind call.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDetailsActivity_ViewBinder implements ViewBinder<HomeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, final HomeDetailsActivity target, Object source) {
    return new HomeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
