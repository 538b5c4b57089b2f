package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a RenovationDiaryActivity_ViewBinding for the given target and source and returns it as
 * the Unbinder the caller later uses to release the bindings.
 */
public final class RenovationDiaryActivity_ViewBinder implements ViewBinder<RenovationDiaryActivity> {
  @Override
  public Unbinder bind(Finder finder, RenovationDiaryActivity target, Object source) {
    return new RenovationDiaryActivity_ViewBinding<>(target, finder, source);
  }
}
