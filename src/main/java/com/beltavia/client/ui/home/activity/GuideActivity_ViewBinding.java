/*
 * Connects a GuideActivity to its layout: vpGuide gets the pager, and tv_enter_guide is both
 * stored as tvEnterGuide and wired to onClick, so one lookup serves the field and the listener.
 * unbind clears both fields and the listener, and a second call throws.
 */
package com.beltavia.client.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View viewTvEnterGuide;

  public GuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vpGuide = finder.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_enter_guide, "field 'tvEnterGuide' and method 'onClick'");
    // castView checks the type of the view already found against TextView, without a second
    // search.
    target.tvEnterGuide = finder.castView(view, R.id.tv_enter_guide, "field 'tvEnterGuide'", TextView.class);
    viewTvEnterGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;
    target.tvEnterGuide = null;

    // The listener captures the target, so it is removed before the target is dropped.
    viewTvEnterGuide.setOnClickListener(null);
    viewTvEnterGuide = null;

    this.target = null;
  }
}
