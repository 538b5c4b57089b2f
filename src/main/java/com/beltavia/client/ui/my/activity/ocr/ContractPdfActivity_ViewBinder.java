/*
 * Bind step for ContractPdfActivity: it builds a ContractPdfActivity_ViewBinding for the target
 * and source and returns it as the Unbinder that later clears it.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractPdfActivity_ViewBinder implements ViewBinder<ContractPdfActivity> {
  @Override
  public Unbinder bind(Finder finder, ContractPdfActivity target, Object source) {
    return new ContractPdfActivity_ViewBinding<>(target, finder, source);
  }
}
