/*
 * Butter Knife entry point: bind hands the target and source to a new ListDialog_ViewBinding,
 * which fills ListDialog's annotated views.
 */
package com.beltavia.client.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 *
 * 底部弹框绑定控件
 */
public final class ListDialog_ViewBinder implements ViewBinder<ListDialog> {
    @Override
    public Unbinder bind(Finder finder, ListDialog target, Object source) {
        return new ListDialog_ViewBinding<>(target, finder, source);
    }
}
