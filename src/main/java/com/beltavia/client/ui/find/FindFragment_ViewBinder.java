/*
 * Butter Knife entry point: bind hands the target and source to a new FindFragment_ViewBinding,
 * which fills FindFragment's annotated views.
 */
package com.beltavia.client.ui.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 *
 * 发现
 */
public final class FindFragment_ViewBinder implements ViewBinder<FindFragment> {
    @Override
    public Unbinder bind(Finder finder, FindFragment target, Object source) {
        return new FindFragment_ViewBinding<>(target, finder, source);
    }
}
