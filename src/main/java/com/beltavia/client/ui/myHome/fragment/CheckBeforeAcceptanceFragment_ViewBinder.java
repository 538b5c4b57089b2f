/*
 * Creates the binding that wires CheckBeforeAcceptanceFragment's annotated views and click handler
 * for the given source, and returns it so the caller can unbind later.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckBeforeAcceptanceFragment_ViewBinder implements ViewBinder<CheckBeforeAcceptanceFragment> {
  @Override
  public Unbinder bind(Finder finder, CheckBeforeAcceptanceFragment target, Object source) {
    return new CheckBeforeAcceptanceFragment_ViewBinding<>(target, finder, source);
  }
}
