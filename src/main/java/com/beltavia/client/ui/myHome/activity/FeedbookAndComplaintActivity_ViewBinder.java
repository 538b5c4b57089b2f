/*
 * Builds a FeedbookAndComplaintActivity_ViewBinding for target and source and returns it as the
 * Unbinder that detaches the confirm listener and clears the view fields.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbookAndComplaintActivity_ViewBinder implements ViewBinder<FeedbookAndComplaintActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbookAndComplaintActivity target, Object source) {
    return new FeedbookAndComplaintActivity_ViewBinding<>(target, finder, source);
  }
}
