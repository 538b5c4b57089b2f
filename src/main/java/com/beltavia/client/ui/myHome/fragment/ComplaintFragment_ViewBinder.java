/*
 * Creates the ComplaintFragment_ViewBinding that connects a ComplaintFragment to views found in
 * source, returned as the Unbinder that later releases them.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintFragment_ViewBinder implements ViewBinder<ComplaintFragment> {
  @Override public Unbinder bind(Finder finder, ComplaintFragment target, Object source) {
    return new ComplaintFragment_ViewBinding<>(target, finder, source);
  }
}
