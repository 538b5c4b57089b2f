/*
 * Hands ButterKnife a new ServiceFlowActivity_ViewBinding, which fills the activity's views from
 * source and serves as the Unbinder.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceFlowActivity_ViewBinder implements ViewBinder<ServiceFlowActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceFlowActivity target, Object source) {
    return new ServiceFlowActivity_ViewBinding<>(target, finder, source);
  }
}
