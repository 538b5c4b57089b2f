/*
 * Hands each bind request to a new DoEverythingInOnePowerActivity_ViewBinding, which does the view
 * lookups and is returned as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoEverythingInOnePowerActivity_ViewBinder implements ViewBinder<DoEverythingInOnePowerActivity> {
  @Override
  public Unbinder bind(Finder finder, DoEverythingInOnePowerActivity target, Object source) {
    return new DoEverythingInOnePowerActivity_ViewBinding<>(target, finder, source);
  }
}
