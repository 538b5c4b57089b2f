/*
 * Lets ButterKnife bind a GuideActivity by creating a GuideActivity_ViewBinding for it and
 * returning that as the Unbinder.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
