/*
 * Connects ButterKnife's bind call for CommentSignFragment to CommentSignFragment_ViewBinding,
 * handing over the fragment, the finder and the source.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentSignFragment_ViewBinder implements ViewBinder<CommentSignFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentSignFragment target, Object source) {
    return new CommentSignFragment_ViewBinding<>(target, finder, source);
  }
}
