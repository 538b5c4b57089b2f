/*
 * Assigns HomeActivity's view pager, radio button and root layout fields by required lookup when
 * constructed, and nulls those same fields on unbind. The target reference doubles as the
 * bound-state flag.
 */
package com.beltavia.client.ui.home;

import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.BaseViewPager;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBaseViewPager = finder.findRequiredViewAsType(source, R.id.vg_home, "field 'mBaseViewPager'", BaseViewPager.class);
    target.rb_home = finder.findRequiredViewAsType(source, R.id.rb1_home, "field 'rb_home'", RadioButton.class);
    target.activityHome = finder.findRequiredViewAsType(source, R.id.activity_home, "field 'activityHome'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a second call fails fast instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseViewPager = null;
    target.rb_home = null;
    target.activityHome = null;

    this.target = null;
  }
}
