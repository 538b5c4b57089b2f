/*
 * Gives ButterKnife a factory that builds an AllDecorationLogActivity_ViewBinding, whose
 * constructor does all view lookups and click wiring for the target.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllDecorationLogActivity_ViewBinder implements ViewBinder<AllDecorationLogActivity> {
  @Override
  public Unbinder bind(Finder finder, AllDecorationLogActivity target, Object source) {
    return new AllDecorationLogActivity_ViewBinding<>(target, finder, source);
  }
}
