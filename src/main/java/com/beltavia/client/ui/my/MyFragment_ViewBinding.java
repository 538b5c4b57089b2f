/*
 * Fills nine fragment fields. Five views carry both a field and a click listener. Four are only
 * stored, two of those (my_title_view and myfragment_buyview) as plain View with no cast. Eight
 * more views get a listener but no field. Each of the thirteen clicked views is also held in a
 * numbered field here so unbind can detach its listener after clearing the fragment's fields.
 */
package com.beltavia.client.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the views of the "my" page and wires its thirteen entries to the fragment's onClick,
 * which tells them apart by id; one instance serves a single bind/unbind cycle.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Match each of these fields to its view by the assignment in the constructor, not by its name.
   */
  private View view2131296802;

  private View view2131296835;

  private View view2131296825;

  private View view2131297716;

  private View view2131296961;

  private View view2131296886;

  private View view2131297126;

  private View view2131297495;

  private View view2131297496;

  private View view2131297498;

  private View view2131297499;

  private View view2131297500;

  private View view2131297502;

  /**
   * target is final so the thirteen anonymous listeners can capture it.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView then checks
    // that the view is an ImageView, so a type change in the layout fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.iv_head_myfragment, "field 'ivHeadMyfragment' and method 'onClick'");
    target.ivHeadMyfragment = finder.castView(view, R.id.iv_head_myfragment, "field 'ivHeadMyfragment'", ImageView.class);
    view2131296802 = view;
    // Each listener forwards the tapped view, and the debouncing base class drops a second tap
    // that follows too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored without a listener, so it has no numbered field.
    target.rlHeadMyfragment = finder.findRequiredViewAsType(source, R.id.rl_head_myfragment, "field 'rlHeadMyfragment'", AutoRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_setting_myfragment, "field 'ivSettingMyfragment' and method 'onClick'");
    target.ivSettingMyfragment = finder.castView(view, R.id.iv_setting_myfragment, "field 'ivSettingMyfragment'", ImageView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMybgMyfragment = finder.findRequiredViewAsType(source, R.id.iv_mybg_myfragment, "field 'ivMybgMyfragment'", ImageView.class);
    // The message icon and the mobile label are in the click list but have no case in onClick.
    view = finder.findRequiredView(source, R.id.iv_msg_myfragment, "field 'ivMsgMyfragment' and method 'onClick'");
    target.ivMsgMyfragment = finder.castView(view, R.id.iv_msg_myfragment, "field 'ivMsgMyfragment'", ImageView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A text label bound as a click target like the icons; castView requires a TextView here.
    view = finder.findRequiredView(source, R.id.tv_mobile_myfragment, "field 'tv_mobile_myfragment' and method 'onClick'");
    target.tv_mobile_myfragment = finder.castView(view, R.id.tv_mobile_myfragment, "field 'tv_mobile_myfragment'", TextView.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as plain View: findRequiredView with only a field description does no cast, so any view
    // type fits.
    target.my_title_view = finder.findRequiredView(source, R.id.my_title_view, "field 'my_title_view'");
    target.myfragment_buyview = finder.findRequiredView(source, R.id.myfragment_buyview, "field 'myfragment_buyview'");
    // member_vip is cast to LinearLayout, so the whole row is the click target.
    view = finder.findRequiredView(source, R.id.member_vip, "field 'member_vip' and method 'onClick'");
    target.member_vip = finder.castView(view, R.id.member_vip, "field 'member_vip'", LinearLayout.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each entry only reports clicks. The description names just the method, and the
    // view is kept solely in its numbered field.
    view = finder.findRequiredView(source, R.id.ll_bzzx, "method 'onClick'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.online_im, "method 'onClick'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_callphone, "method 'onClick'");
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_dingdan, "method 'onClick'");
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_message_center, "method 'onClick'");
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_my_collection, "method 'onClick'");
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_online_sign, "method 'onClick'");
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_zaixianqianyue, "method 'onClick'");
    view2131297502 = view;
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
    // target is cleared last, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine views the constructor stored on the fragment are nulled; the eight click-only
    // views never reached it.
    target.ivHeadMyfragment = null;
    target.rlHeadMyfragment = null;
    target.ivSettingMyfragment = null;
    target.ivMybgMyfragment = null;
    target.ivMsgMyfragment = null;
    target.tv_mobile_myfragment = null;
    target.my_title_view = null;
    target.myfragment_buyview = null;
    target.member_vip = null;

    // Each of the thirteen listeners captures target, so removing them all drops those references
    // from the views.
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;

    this.target = null;
  }
}
