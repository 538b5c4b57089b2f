/*
 * Connects WebActivity's annotated fields and its onclick handler to views found by id in the
 * given source. The constructor fills eight fields and attaches debounced click listeners to three
 * views that all call target.onclick, keeping each such view in a field. unbind reverses this
 * once, clearing the fields and detaching the listeners, and throws if called again.
 */
package com.beltavia.client.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.ui.widget.Topbar;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View view2131297383;

  private View view2131297627;

  private View view2131297675;

  /**
   * The "required" lookups fail with an error that names the field or method in the given
   * description string when an id is absent from source.
   */
  public WebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_web, "field 'topbar'", Topbar.class);
    target.weblayout = finder.findRequiredViewAsType(source, R.id.ll_web, "field 'weblayout'", LinearLayout.class);
    target.starButton = finder.findRequiredViewAsType(source, R.id.mark_iv, "field 'starButton'", LikeButton.class);
    // share_iv is both a bound field and a click target, so it is looked up once, cast to
    // ImageView, stored and given its listener.
    view = finder.findRequiredView(source, R.id.share_iv, "field 'share_iv' and method 'onclick'");
    target.share_iv = finder.castView(view, R.id.share_iv, "field 'share_iv'", ImageView.class);
    view2131297383 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.progressBar1 = finder.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_iv, "field 'loading_view'", ImageView.class);
    target.ll_loading = finder.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_consultation_web, "method 'onclick'");
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_web, "method 'onclick'");
    view2131297675 = view;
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
    // target is cleared at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.weblayout = null;
    target.starButton = null;
    target.share_iv = null;
    target.ll_show = null;
    target.progressBar1 = null;
    target.loading_view = null;
    target.ll_loading = null;

    // The listener views are kept only so their listeners can be detached here.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;

    this.target = null;
  }
}
