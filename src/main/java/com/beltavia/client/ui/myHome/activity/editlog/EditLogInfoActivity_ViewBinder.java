/*
 * Butter Knife entry point that binds an EditLogInfoActivity by building its view binding from the
 * given finder and source.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditLogInfoActivity_ViewBinder implements ViewBinder<EditLogInfoActivity> {
  @Override public Unbinder bind(Finder finder, EditLogInfoActivity target, Object source) {
    return new EditLogInfoActivity_ViewBinding<>(target, finder, source);
  }
}
