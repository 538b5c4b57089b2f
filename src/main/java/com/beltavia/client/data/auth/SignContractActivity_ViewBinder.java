/*
 * Binds a SignContractActivity by building a SignContractActivity_ViewBinding, which looks up the
 * views immediately and is returned as the Unbinder.
 */
package com.beltavia.client.data.auth;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignContractActivity_ViewBinder implements ViewBinder<SignContractActivity> {
  @Override
  public Unbinder bind(Finder finder, SignContractActivity target, Object source) {
    return new SignContractActivity_ViewBinding<>(target, finder, source);
  }
}
