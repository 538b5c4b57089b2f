/*
 * Gives ButterKnife a factory that creates a ComplaintActivity_ViewBinding, binding the complaint
 * screen's views to the given target.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintActivity_ViewBinder implements ViewBinder<ComplaintActivity> {
  @Override
  public Unbinder bind(Finder finder, ComplaintActivity target, Object source) {
    return new ComplaintActivity_ViewBinding<>(target, finder, source);
  }
}
