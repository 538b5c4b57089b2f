/*
 * Butter Knife binder that builds a MessageAuthenticationActivity_ViewBinding, which assigns the
 * activity's annotated views found in source.
 */
package com.beltavia.client.ui.my.activity.authentication;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageAuthenticationActivity_ViewBinder implements ViewBinder<MessageAuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageAuthenticationActivity target, Object source) {
    return new MessageAuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
