/*
 * Butter Knife entry point for SuggestionsAndFeedback: bind creates a
 * SuggestionsAndFeedback_ViewBinding that fills the activity's annotated view fields from source
 * and returns it as the Unbinder.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestionsAndFeedback_ViewBinder implements ViewBinder<com.beltavia.client.ui.my.activity.SuggestionsAndFeedback> {
  @Override
  public Unbinder bind(Finder finder, com.beltavia.client.ui.my.activity.SuggestionsAndFeedback target, Object source) {
    return new com.beltavia.client.ui.my.activity.SuggestionsAndFeedback_ViewBinding<>(target, finder, source);
  }
}
