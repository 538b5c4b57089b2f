/*
 * A ButterKnife binder that creates ComplaintDetailsActivity_ViewBinding to bind the target's
 * annotated views from the given source.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintDetailsActivity_ViewBinder implements ViewBinder<ComplaintDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ComplaintDetailsActivity target, Object source) {
    return new ComplaintDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
