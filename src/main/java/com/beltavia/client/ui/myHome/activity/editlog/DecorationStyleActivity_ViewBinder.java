/*
 * Hands ButterKnife a DecorationStyleActivity_ViewBinding for a DecorationStyleActivity; its
 * constructor fills that activity's bound view fields.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationStyleActivity_ViewBinder implements ViewBinder<DecorationStyleActivity> {
  @Override
  public Unbinder bind(Finder finder, DecorationStyleActivity target, Object source) {
    return new DecorationStyleActivity_ViewBinding<>(target, finder, source);
  }
}
