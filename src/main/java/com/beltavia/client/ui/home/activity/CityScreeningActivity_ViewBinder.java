/*
 * Supplies the view binder for CityScreeningActivity: bind builds a
 * CityScreeningActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityScreeningActivity_ViewBinder implements ViewBinder<CityScreeningActivity> {
  @Override
  public Unbinder bind(Finder finder, CityScreeningActivity target, Object source) {
    return new CityScreeningActivity_ViewBinding<>(target, finder, source);
  }
}
