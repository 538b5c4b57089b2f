/*
 * Copies three views of AuthenticationActivity's layout into its fields: the top bar as a Topbar
 * and two background views as plain Views. unbind() nulls those fields and then the target, so a
 * second unbind() throws IllegalStateException.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    protected T target;

    public AuthenticationActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent from source.
        target.topbarAboutWe = finder.findRequiredViewAsType(source, R.id.topbar_aboutWe, "field 'topbarAboutWe'", Topbar.class);
        target.duanxinBgView = finder.findRequiredView(source, R.id.duanxin_bg_view, "field 'duanxinBgView'");
        target.faceBgView = finder.findRequiredView(source, R.id.face_bg_view, "field 'faceBgView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbarAboutWe = null;
        target.duanxinBgView = null;
        target.faceBgView = null;

        this.target = null;
    }
}
