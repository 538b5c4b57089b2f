/*
 * Creates the ConfirmStartFragment_ViewBinding that assigns a ConfirmStartFragment's five text
 * views from source, returned as the Unbinder that clears them.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmStartFragment_ViewBinder implements ViewBinder<ConfirmStartFragment> {
  @Override public Unbinder bind(Finder finder, ConfirmStartFragment target, Object source) {
    return new ConfirmStartFragment_ViewBinding<>(target, finder, source);
  }
}
