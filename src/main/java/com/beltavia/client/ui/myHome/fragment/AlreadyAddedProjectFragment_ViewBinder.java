/*
 * Gives ButterKnife a binder that builds an AlreadyAddedProjectFragment_ViewBinding for the given
 * fragment, finder and view source, returned as its Unbinder.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyAddedProjectFragment_ViewBinder
    implements ViewBinder<AlreadyAddedProjectFragment> {
  @Override
  public Unbinder bind(Finder finder, AlreadyAddedProjectFragment target, Object source) {
    return new AlreadyAddedProjectFragment_ViewBinding<>(target, finder, source);
  }
}
