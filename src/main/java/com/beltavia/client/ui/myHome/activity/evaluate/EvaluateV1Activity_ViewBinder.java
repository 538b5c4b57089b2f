/*
 * Butter Knife entry point that binds an EvaluateV1Activity by building its view binding from the
 * given finder and source.
 */
package com.beltavia.client.ui.myHome.activity.evaluate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateV1Activity_ViewBinder implements ViewBinder<EvaluateV1Activity> {
  @Override public Unbinder bind(Finder finder, EvaluateV1Activity target, Object source) {
    return new EvaluateV1Activity_ViewBinding<>(target, finder, source);
  }
}
