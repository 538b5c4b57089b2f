/*
 * Lets ButterKnife bind a DecorationDetailAcitivity by creating a
 * DecorationDetailAcitivity_ViewBinding, which does the work and is returned as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationDetailAcitivity_ViewBinder implements ViewBinder<DecorationDetailAcitivity> {
    @Override
    public Unbinder bind(Finder finder, DecorationDetailAcitivity target, Object source) {
        return new DecorationDetailAcitivity_ViewBinding<>(target, finder, source);
    }
}
