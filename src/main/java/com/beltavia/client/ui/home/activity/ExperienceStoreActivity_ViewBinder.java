/*
 * Lets ButterKnife bind an ExperienceStoreActivity by creating an
 * ExperienceStoreActivity_ViewBinding, which is returned as the Unbinder that later clears the
 * bound fields.
 */
package com.beltavia.client.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExperienceStoreActivity_ViewBinder implements ViewBinder<ExperienceStoreActivity> {
  @Override
  public Unbinder bind(Finder finder, ExperienceStoreActivity target, Object source) {
    return new ExperienceStoreActivity_ViewBinding<>(target, finder, source);
  }
}
