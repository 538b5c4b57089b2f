/*
 * Implements ButterKnife's ViewBinder for ResidenceFragment. It returns a new
 * ResidenceFragment_ViewBinding for the target, finder and source, and the caller holds that
 * object as the Unbinder.
 */
package com.beltavia.client.ui.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResidenceFragment_ViewBinder implements ViewBinder<ResidenceFragment> {
  @Override
  public Unbinder bind(Finder finder, ResidenceFragment target, Object source) {
    return new ResidenceFragment_ViewBinding<>(target, finder, source);
  }
}
