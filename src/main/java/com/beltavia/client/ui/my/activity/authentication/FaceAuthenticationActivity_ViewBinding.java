/*
 * Assigns the top bar and the bridge WebView found in source to the activity's fields, failing if
 * either view is missing or of a different type; unbind clears both fields again.
 */
package com.beltavia.client.ui.my.activity.authentication;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class FaceAuthenticationActivity_ViewBinding<T extends FaceAuthenticationActivity> implements Unbinder {
  protected T target;

  public FaceAuthenticationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbarAboutWe = finder.findRequiredViewAsType(source, R.id.topbar_aboutWe, "field 'topbarAboutWe'", Topbar.class);
    target.faceWebView = finder.findRequiredViewAsType(source, R.id.face_web_view, "field 'faceWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarAboutWe = null;
    target.faceWebView = null;

    this.target = null;
  }
}
