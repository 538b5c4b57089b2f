/*
 * Produces the view binding for QianyueListActivity, handing the finder, target and source
 * straight to QianyueListActivity_ViewBinding, whose returned object undoes it.
 */
package com.beltavia.client.ui.qianyue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QianyueListActivity_ViewBinder implements ViewBinder<QianyueListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final QianyueListActivity target,
      Object source) {
    return new QianyueListActivity_ViewBinding<>(target, finder, source);
  }
}
