/*
 * ButterKnife binder for FindCollectionFragment; it creates that fragment's view binding and
 * returns it as the Unbinder.
 */
package com.beltavia.client.ui.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindCollectionFragment_ViewBinder
    implements ViewBinder<FindCollectionFragment> {
  @Override
  public Unbinder bind(Finder finder, FindCollectionFragment target, Object source) {
    return new FindCollectionFragment_ViewBinding<>(target, finder, source);
  }
}
