/*
 * Connects an IdentityAuthenticationResultActivity to its views. The constructor looks up the top
 * bar and both image views by id, stores them in the activity's fields, and sends clicks on the
 * commit button to the activity's onclick. unbind undoes this and may run only once.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class IdentityAuthenticationResultActivity_ViewBinding<T extends IdentityAuthenticationResultActivity>
    implements Unbinder {
  protected T target;

  private View identityCommitView;

  public IdentityAuthenticationResultActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_identity_result, "field 'topbar'", Topbar.class);
    target.positive_iv1 = finder.findRequiredViewAsType(source, R.id.positive_iv1, "field 'positive_iv1'", ImageView.class);
    target.negative_iv2 = finder.findRequiredViewAsType(source, R.id.negative_iv2, "field 'negative_iv2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.identity_commit, "method 'onclick'");
    identityCommitView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;
    target.positive_iv1 = null;
    target.negative_iv2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    identityCommitView.setOnClickListener(null);
    identityCommitView = null;

    this.target = null;
  }
}
