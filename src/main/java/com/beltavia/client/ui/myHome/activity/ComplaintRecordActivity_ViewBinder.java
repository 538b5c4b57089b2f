/*
 * A ButterKnife binder that creates ComplaintRecordActivity_ViewBinding to bind the target's
 * annotated views from the given source.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintRecordActivity_ViewBinder implements ViewBinder<ComplaintRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, ComplaintRecordActivity target, Object source) {
    return new ComplaintRecordActivity_ViewBinding<>(target, finder, source);
  }
}
