/*
 * Creates the ButterKnife binding for BeCompleteCheckBeforeAcceptancedFragment by building its
 * ViewBinding from the given finder and source, and returns that binding as the Unbinder.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeCompleteCheckBeforeAcceptancedFragment_ViewBinder implements ViewBinder<BeCompleteCheckBeforeAcceptancedFragment> {
  @Override
  public Unbinder bind(Finder finder, BeCompleteCheckBeforeAcceptancedFragment target, Object source) {
    return new BeCompleteCheckBeforeAcceptancedFragment_ViewBinding<>(target, finder, source);
  }
}
