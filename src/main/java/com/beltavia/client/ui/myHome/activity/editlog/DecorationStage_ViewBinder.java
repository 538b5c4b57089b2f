/*
 * Hands ButterKnife a DecorationStage_ViewBinding for a DecorationStage; its constructor does the
 * view lookups and click wiring for that activity.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationStage_ViewBinder implements ViewBinder<DecorationStage> {
  @Override
  public Unbinder bind(Finder finder, DecorationStage target, Object source) {
    return new DecorationStage_ViewBinding<>(target, finder, source);
  }
}
