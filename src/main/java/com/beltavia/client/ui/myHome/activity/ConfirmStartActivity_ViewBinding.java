/*
 * Connects ConfirmStartActivity's bound view fields to views found in source, and later
 * disconnects them. The constructor resolves each view by id through the Finder and assigns it to
 * the target. unbind nulls those same fields and then forgets the target, so a second unbind
 * throws.
 */
package com.beltavia.client.ui.myHome.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ConfirmStartActivity_ViewBinding<T extends ConfirmStartActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType fails if an id is absent from source or the
   * view is not of the given class, and the quoted field name is used to describe that failure.
   */
  public ConfirmStartActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.no_start = finder.findRequiredViewAsType(source, R.id.no_start, "field 'no_start'", TextView.class);
    target.gif_anim_start = finder.findRequiredViewAsType(source, R.id.gif_anim_start, "field 'gif_anim_start'", ImageView.class);
    target.tv_confirm_start = finder.findRequiredViewAsType(source, R.id.tv_confirm_start, "field 'tv_confirm_start'", TextView.class);
    // topbar is looked up under the id topbar_confirm_start; it is the only field whose id differs
    // from its name.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_confirm_start, "field 'topbar'", Topbar.class);
    target.panel_gif_ll = finder.findRequiredViewAsType(source, R.id.panel_gif_ll, "field 'panel_gif_ll'", LinearLayout.class);
    target.house_address = finder.findRequiredViewAsType(source, R.id.house_address, "field 'house_address'", TextView.class);
    target.house_info = finder.findRequiredViewAsType(source, R.id.house_info, "field 'house_info'", TextView.class);
    target.gj_ll = finder.findRequiredViewAsType(source, R.id.gj_ll, "field 'gj_ll'", LinearLayout.class);
    target.year1 = finder.findRequiredViewAsType(source, R.id.year1, "field 'year1'", TextView.class);
    target.year2 = finder.findRequiredViewAsType(source, R.id.year2, "field 'year2'", TextView.class);
    target.year3 = finder.findRequiredViewAsType(source, R.id.year3, "field 'year3'", TextView.class);
    target.year4 = finder.findRequiredViewAsType(source, R.id.year4, "field 'year4'", TextView.class);
    target.month1 = finder.findRequiredViewAsType(source, R.id.month1, "field 'month1'", TextView.class);
    target.month2 = finder.findRequiredViewAsType(source, R.id.month2, "field 'month2'", TextView.class);
    target.day1 = finder.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = finder.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.dangqianshijian = finder.findRequiredViewAsType(source, R.id.dangqianshijian, "field 'dangqianshijian'", TextView.class);
    target.start_front = finder.findRequiredViewAsType(source, R.id.start_front, "field 'start_front'", LinearLayout.class);
    target.to_log = finder.findRequiredViewAsType(source, R.id.to_log, "field 'to_log'", TextView.class);
    target.confirm_tv = finder.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    target.tv_hint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  /**
   * Once the fields are cleared, the activity no longer holds the views. Code that runs later,
   * such as the activity's delayed animation thread, has to null-check them.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second call once target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.no_start = null;
    target.gif_anim_start = null;
    target.tv_confirm_start = null;
    target.topbar = null;
    target.panel_gif_ll = null;
    target.house_address = null;
    target.house_info = null;
    target.gj_ll = null;
    target.year1 = null;
    target.year2 = null;
    target.year3 = null;
    target.year4 = null;
    target.month1 = null;
    target.month2 = null;
    target.day1 = null;
    target.day2 = null;
    target.dangqianshijian = null;
    target.start_front = null;
    target.to_log = null;
    target.confirm_tv = null;
    target.tv_hint = null;

    // Releasing target last is what makes the check above fire on any later call.
    this.target = null;
  }
}
