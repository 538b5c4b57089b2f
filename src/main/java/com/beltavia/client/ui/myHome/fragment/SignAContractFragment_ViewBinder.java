/*
 * Butter Knife view binder that answers each bind request for SignAContractFragment with a new
 * SignAContractFragment_ViewBinding.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignAContractFragment_ViewBinder implements ViewBinder<SignAContractFragment> {
  @Override
  public Unbinder bind(Finder finder, SignAContractFragment target, Object source) {
    return new SignAContractFragment_ViewBinding<>(target, finder, source);
  }
}
