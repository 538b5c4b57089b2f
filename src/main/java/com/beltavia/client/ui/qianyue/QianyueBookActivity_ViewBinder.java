/*
 * Implements ButterKnife's ViewBinder for QianyueBookActivity. It returns a new
 * QianyueBookActivity_ViewBinding for the target, finder and source, and that object serves as the
 * Unbinder.
 */
package com.beltavia.client.ui.qianyue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QianyueBookActivity_ViewBinder implements ViewBinder<QianyueBookActivity> {
  @Override
  public Unbinder bind(Finder finder, QianyueBookActivity target, Object source) {
    return new QianyueBookActivity_ViewBinding<>(target, finder, source);
  }
}
