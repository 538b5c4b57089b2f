/*
 * Hands the questionnaire activity to a new QAActivity_ViewBinding, which does all the binding in
 * its constructor. That binding is returned as the Unbinder used to release the views later.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QAActivity_ViewBinder implements ViewBinder<QAActivity> {
  @Override
  public Unbinder bind(Finder finder, QAActivity target, Object source) {
    return new QAActivity_ViewBinding<>(target, finder, source);
  }
}
