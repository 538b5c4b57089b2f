/*
 * Builds the LoginActivity_ViewBinding for the activity, finder and source, and returns it as the
 * Unbinder that clears those bindings.
 */
package com.beltavia.client.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {

    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return new LoginActivity_ViewBinding<>(target, finder, source);
    }
}
