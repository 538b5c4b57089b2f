/*
 * Butter Knife entry point for UpdateNameActivity: bind returns a new
 * UpdateNameActivity_ViewBinding that assigns the activity's topbar and new_name fields from
 * source.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateNameActivity_ViewBinder implements ViewBinder<com.beltavia.client.ui.my.activity.UpdateNameActivity> {
  @Override
  public Unbinder bind(Finder finder, com.beltavia.client.ui.my.activity.UpdateNameActivity target, Object source) {
    return new com.beltavia.client.ui.my.activity.UpdateNameActivity_ViewBinding<>(target, finder, source);
  }
}
