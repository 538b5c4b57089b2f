/*
 * Gives ButterKnife a binder that builds an AlreadyAddedProjectFragmentV1_ViewBinding for the
 * given fragment, finder and view source, returning it as the Unbinder.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyAddedProjectFragmentV1_ViewBinder
    implements ViewBinder<AlreadyAddedProjectFragmentV1> {
  @Override
  public Unbinder bind(Finder finder, AlreadyAddedProjectFragmentV1 target, Object source) {
    return new AlreadyAddedProjectFragmentV1_ViewBinding<>(target, finder, source);
  }
}
