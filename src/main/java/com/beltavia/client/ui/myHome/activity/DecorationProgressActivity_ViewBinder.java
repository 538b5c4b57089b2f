/*
 * Butter Knife binder for DecorationProgressActivity: bind creates a
 * DecorationProgressActivity_ViewBinding that finds the target's annotated views in the source via
 * the Finder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationProgressActivity_ViewBinder implements ViewBinder<DecorationProgressActivity> {
  @Override
  public Unbinder bind(Finder finder, DecorationProgressActivity target, Object source) {
    return new DecorationProgressActivity_ViewBinding<>(target, finder, source);
  }
}
