/*
 * Creates the ChangeSexActivity_ViewBinding that wires the activity's views and click handlers;
 * the returned Unbinder later releases them.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeSexActivity_ViewBinder implements ViewBinder<ChangeSexActivity> {
    @Override
    public Unbinder bind(Finder finder, ChangeSexActivity target, Object source) {
        return new ChangeSexActivity_ViewBinding<>(target, finder, source);
    }
}
