/*
 * Implements ButterKnife's ViewBinder for ChooseRoomContractActivity. It returns a new
 * ChooseRoomContractActivity_ViewBinding for the target, finder and source, and that object serves
 * as the Unbinder.
 */
package com.beltavia.client.ui.qianyue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseRoomContractActivity_ViewBinder implements ViewBinder<ChooseRoomContractActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseRoomContractActivity target, Object source) {
    return new ChooseRoomContractActivity_ViewBinding<>(target, finder, source);
  }
}
