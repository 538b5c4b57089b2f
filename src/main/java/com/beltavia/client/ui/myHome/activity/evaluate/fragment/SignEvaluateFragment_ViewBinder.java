/*
 * Hands the fragment, finder and source to a new SignEvaluateFragment_ViewBinding, which binds the
 * fragment's view fields as soon as it is constructed.
 */
package com.beltavia.client.ui.myHome.activity.evaluate.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignEvaluateFragment_ViewBinder implements ViewBinder<SignEvaluateFragment> {
  @Override
  public Unbinder bind(Finder finder, SignEvaluateFragment target, Object source) {
    return new SignEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
