/*
 * Implements ButterKnife's ViewBinder for ChangeQianyueActivity. It returns a new
 * ChangeQianyueActivity_ViewBinding for the target, finder and source, and that object serves as
 * the Unbinder.
 */
package com.beltavia.client.ui.qianyue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeQianyueActivity_ViewBinder implements ViewBinder<ChangeQianyueActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeQianyueActivity target, Object source) {
    return new ChangeQianyueActivity_ViewBinding<>(target, finder, source);
  }
}
