/*
 * Hands each bind request to a new DecorationTipsActivity_ViewBinding, which does the view lookups
 * and is returned as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationTipsActivity_ViewBinder implements ViewBinder<DecorationTipsActivity> {
  @Override
  public Unbinder bind(Finder finder, DecorationTipsActivity target, Object source) {
    return new DecorationTipsActivity_ViewBinding<>(target, finder, source);
  }
}
