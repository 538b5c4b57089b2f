/*
 * Builds a HomeFragment_ViewBinding for the given fragment, finder and source, and returns it as
 * the Unbinder that later clears those bindings.
 */
package com.beltavia.client.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {

    @Override
    public Unbinder bind(Finder finder, HomeFragment target, Object source) {
        return new HomeFragment_ViewBinding<>(target, finder, source);
    }
}
