/*
 * Supplies the view binder for ClassicCaseActivity: bind builds a ClassicCaseActivity_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassicCaseActivity_ViewBinder implements ViewBinder<ClassicCaseActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassicCaseActivity target, Object source) {
    return new ClassicCaseActivity_ViewBinding<>(target, finder, source);
  }
}
