/*
 * Gives ButterKnife a binder that creates a HomeChildrenActivity_ViewBinding for the given target,
 * finder and source on each bind call.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeChildrenActivity_ViewBinder implements ViewBinder<HomeChildrenActivity> {
  @Override
  public Unbinder bind(Finder finder, final HomeChildrenActivity target, Object source) {
    return new HomeChildrenActivity_ViewBinding<>(target, finder, source);
  }
}
