/*
 * Creates the view binding for a NotAddProjectFragment; the returned Unbinder clears its fields
 * and click listener when unbind is called.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotAddProjectFragment_ViewBinder implements ViewBinder<NotAddProjectFragment> {
    @Override
    public Unbinder bind(Finder finder, NotAddProjectFragment target, Object source) {
        return new NotAddProjectFragment_ViewBinding<>(target, finder, source);
    }
}
