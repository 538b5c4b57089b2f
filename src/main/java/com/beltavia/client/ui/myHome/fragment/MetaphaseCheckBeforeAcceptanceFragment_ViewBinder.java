/*
 * Butter Knife binder: bind creates a MetaphaseCheckBeforeAcceptanceFragment_ViewBinding that
 * attaches this fragment's annotated views and click handlers from the source.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MetaphaseCheckBeforeAcceptanceFragment_ViewBinder implements ViewBinder<MetaphaseCheckBeforeAcceptanceFragment> {
  @Override
  public Unbinder bind(Finder finder, MetaphaseCheckBeforeAcceptanceFragment target, Object source) {
    return new MetaphaseCheckBeforeAcceptanceFragment_ViewBinding<>(target, finder, source);
  }
}
