/*
 * Butter Knife binder: bind creates a FeedBackFragment_ViewBinding that attaches the fragment's
 * annotated views from the given source.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackFragment_ViewBinder implements ViewBinder<FeedBackFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedBackFragment target, Object source) {
    return new FeedBackFragment_ViewBinding<>(target, finder, source);
  }
}
