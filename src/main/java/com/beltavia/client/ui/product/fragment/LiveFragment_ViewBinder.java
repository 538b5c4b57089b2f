/*
 * Implements ButterKnife's ViewBinder for LiveFragment. It returns a new LiveFragment_ViewBinding
 * for the given target, finder and source, and the caller keeps that object as the Unbinder.
 */
package com.beltavia.client.ui.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFragment_ViewBinder implements ViewBinder<LiveFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveFragment target, Object source) {
    return new LiveFragment_ViewBinding<>(target, finder, source);
  }
}
