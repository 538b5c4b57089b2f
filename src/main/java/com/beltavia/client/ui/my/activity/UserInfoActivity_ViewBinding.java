/*
 * Looks up the profile screen's views through a Finder and fills the target activity's fields.
 * Five of the views also get a click listener. The name row gets only a listener. Every clicked
 * view is kept privately so unbind can detach it. unbind nulls the ten target fields, clears the
 * six listeners and then drops the target, so it can run only once.
 */
package com.beltavia.client.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

/**
 * Binds the profile screen's rows and wires the six tappable ones to the activity's onClick.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard in unbind treats null as already unbound.
   */
  protected T target;

  /**
   * Private copies of the clicked views exist only for unbind; name_ll has no target field, so
   * this list is the only way to reach it.
   */
  private View xgmmLlView;

  private View sexLlView;

  private View birthdayLlView;

  private View headLlView;

  private View ivHeadView;

  private View nameLlView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails instead of returning null when the id is absent or the view has a
    // different type, and the quoted name appears in that error.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_userinfo, "field 'topbar'", Topbar.class);
    target.user_info_sex = finder.findRequiredViewAsType(source, R.id.user_info_sex, "field 'user_info_sex'", TextView.class);
    target.user_info_name = finder.findRequiredViewAsType(source, R.id.user_info_name, "field 'user_info_name'", TextView.class);
    target.user_info_phone = finder.findRequiredViewAsType(source, R.id.user_info_phone, "field 'user_info_phone'", TextView.class);
    target.user_info_birthing = finder.findRequiredViewAsType(source, R.id.user_info_birthing, "field 'user_info_birthing'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.xgmm_ll, "field 'xgmm_ll' and method 'onClick'");
    // castView checks that the view already found is a LinearLayout before storing it, so the same
    // view serves as both field and click source.
    target.xgmm_ll = finder.castView(view, R.id.xgmm_ll, "field 'xgmm_ll'", LinearLayout.class);
    xgmmLlView = view;
    // Debouncing drops repeat clicks that arrive in quick succession. All six listeners call the
    // same onClick, which can tell them apart only by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex_ll, "field 'sex_ll' and method 'onClick'");
    target.sex_ll = finder.castView(view, R.id.sex_ll, "field 'sex_ll'", LinearLayout.class);
    sexLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_ll, "field 'birthday_ll' and method 'onClick'");
    target.birthday_ll = finder.castView(view, R.id.birthday_ll, "field 'birthday_ll'", LinearLayout.class);
    birthdayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_ll, "field 'head_ll' and method 'onClick'");
    target.head_ll = finder.castView(view, R.id.head_ll, "field 'head_ll'", LinearLayout.class);
    headLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head image gets its own listener besides head_ll, so onClick can receive either of the
    // two views.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name row has no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.name_ll, "method 'onClick'");
    nameLlView = view;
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
    // A second unbind stops here instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views stored in the target are nulled here; name_ll was never a target field.
    target.topbar = null;
    target.user_info_sex = null;
    target.user_info_name = null;
    target.user_info_phone = null;
    target.user_info_birthing = null;
    target.xgmm_ll = null;
    target.sex_ll = null;
    target.birthday_ll = null;
    target.head_ll = null;
    target.iv_head = null;

    // Removing the listeners drops the references they hold to target through the final
    // constructor parameter.
    xgmmLlView.setOnClickListener(null);
    xgmmLlView = null;
    sexLlView.setOnClickListener(null);
    sexLlView = null;
    birthdayLlView.setOnClickListener(null);
    birthdayLlView = null;
    headLlView.setOnClickListener(null);
    headLlView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    nameLlView.setOnClickListener(null);
    nameLlView = null;

    // Cleared last, so the guard at the top marks the bindings as gone.
    this.target = null;
  }
}
