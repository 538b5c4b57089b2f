/*
 * Fills the three @BindView fields of a SignContractActivity from a view source and sets them back
 * to null on unbind.
 */
package com.beltavia.client.data.auth;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class SignContractActivity_ViewBinding<T extends SignContractActivity> implements Unbinder {
  protected T target;

  public SignContractActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class, so the
    // layout must contain all three views.
    target.topbarAboutWe = finder.findRequiredViewAsType(source, R.id.topbar_aboutWe, "field 'topbarAboutWe'", Topbar.class);
    target.topBarContener = finder.findRequiredViewAsType(source, R.id.top_bar_contener, "field 'topBarContener'", LinearLayout.class);
    target.faceWebView = finder.findRequiredViewAsType(source, R.id.face_web_view, "field 'faceWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarAboutWe = null;
    target.topBarContener = null;
    target.faceWebView = null;

    this.target = null;
  }
}
