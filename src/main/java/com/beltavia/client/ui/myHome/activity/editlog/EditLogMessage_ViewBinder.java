/*
 * Butter Knife entry point that binds an EditLogMessage by building its view binding from the
 * given finder and source.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditLogMessage_ViewBinder implements ViewBinder<EditLogMessage> {
  @Override public Unbinder bind(Finder finder, EditLogMessage target, Object source) {
    return new EditLogMessage_ViewBinding<>(target, finder, source);
  }
}
