/*
 * Lets ButterKnife bind a FreeSubmitActivity by creating a FreeSubmitActivity_ViewBinding, which
 * is returned as the Unbinder that later clears the bound fields.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FreeSubmitActivity_ViewBinder implements ViewBinder<FreeSubmitActivity> {
  @Override
  public Unbinder bind(Finder finder, FreeSubmitActivity target, Object source) {
    return new FreeSubmitActivity_ViewBinding<>(target, finder, source);
  }
}
