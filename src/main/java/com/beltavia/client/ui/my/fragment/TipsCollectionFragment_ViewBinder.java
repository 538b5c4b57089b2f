/*
 * Butter Knife binder that builds a TipsCollectionFragment_ViewBinding and returns it as the
 * Unbinder later used to clear the fragment's view fields.
 */
package com.beltavia.client.ui.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipsCollectionFragment_ViewBinder implements ViewBinder<TipsCollectionFragment> {
  @Override
  public Unbinder bind(Finder finder, TipsCollectionFragment target, Object source) {
    return new TipsCollectionFragment_ViewBinding<>(target, finder, source);
  }
}
