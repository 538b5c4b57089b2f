/*
 * Binds the views of an AlreadyAddedProjectFragmentV1 and releases them again. The constructor
 * looks up each view by id through the Finder and stores it in the matching target field. Twelve
 * views also get click listeners that forward to target.onclick. A private field keeps each of
 * those twelve views so that unbind can remove its listener later. unbind must run once, after
 * binding: it nulls the target's fields, detaches the listeners and clears target, and a second
 * call throws.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.customview.MarqueeTextView;
import com.beltavia.client.ui.myHome.View.BlurringView;

public class AlreadyAddedProjectFragmentV1_ViewBinding<T extends AlreadyAddedProjectFragmentV1>
    implements Unbinder {
  /**
   * Cleared at the end of unbind; its being null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the eleven like it hold the clickable views, so unbind can reach them even for
   * views that are not stored on the target.
   */
  private View view2131297922;

  private View view2131297921;

  private View view2131296988;

  private View view2131296986;

  private View view2131296999;

  private View view2131296662;

  private View view2131296982;

  private View view2131296987;

  private View view2131296997;

  private View view2131296998;

  private View view2131297200;

  private View view2131297301;

  /**
   * Runs once the layout is available from source; the first required view that is missing throws,
   * leaving the fields before it already assigned.
   */
  public AlreadyAddedProjectFragmentV1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message if the view is absent or of
    // another type.
    target.blur_tv = finder.findRequiredViewAsType(source, R.id.blur_tv, "field 'blur_tv'", TextView.class);
    target.already_banner = finder.findRequiredViewAsType(source, R.id.already_banner, "field 'already_banner'", ImageView.class);
    target.blur_iv = finder.findRequiredViewAsType(source, R.id.blur_iv, "field 'blur_iv'", ImageView.class);
    target.hetonghao = finder.findRequiredViewAsType(source, R.id.hetonghao, "field 'hetonghao'", TextView.class);
    target.construction_cycle = finder.findRequiredViewAsType(source, R.id.construction_cycle, "field 'construction_cycle'", TextView.class);
    target.quality_control = finder.findRequiredViewAsType(source, R.id.quality_control, "field 'quality_control'", TextView.class);
    // The field name differs from its id, designer_name, so renaming either side means updating
    // this line.
    target.designer = finder.findRequiredViewAsType(source, R.id.designer_name, "field 'designer'", TextView.class);
    target.gongchang_name = finder.findRequiredViewAsType(source, R.id.gongchang_name, "field 'gongchang_name'", TextView.class);
    target.mBlurringView = finder.findRequiredViewAsType(source, R.id.blurring_view, "field 'mBlurringView'", BlurringView.class);
    target.blur_rl = finder.findRequiredViewAsType(source, R.id.blur_rl, "field 'blur_rl'", RelativeLayout.class);
    target.guide_log_iv = finder.findRequiredViewAsType(source, R.id.guide_log_iv, "field 'guide_log_iv'", ImageView.class);
    target.guide_log_iv_callphone = finder.findRequiredViewAsType(source, R.id.guide_log_iv_callphone, "field 'guide_log_iv_callphone'", ImageView.class);
    target.guide_log_iv_iknow = finder.findRequiredViewAsType(source, R.id.guide_log_iv_iknow, "field 'guide_log_iv_iknow'", ImageView.class);
    target.myhome_guide_rl = finder.findRequiredViewAsType(source, R.id.myhome_guide_rl, "field 'myhome_guide_rl'", RelativeLayout.class);
    target.guide_log_iv_evaluate = finder.findRequiredViewAsType(source, R.id.guide_log_iv_evaluate, "field 'guide_log_iv_evaluate'", ImageView.class);
    target.my_home_yanqi_day = finder.findRequiredViewAsType(source, R.id.my_home_yanqi_day, "field 'my_home_yanqi_day'", TextView.class);
    // yanqi_ll is both a field and a click target, so the view is looked up once, then cast and
    // stored, and the same reference gets the listener.
    view = finder.findRequiredView(source, R.id.yanqi_ll, "field 'yanqi_ll' and method 'onclick'");
    target.yanqi_ll = finder.castView(view, R.id.yanqi_ll, "field 'yanqi_ll'", LinearLayout.class);
    view2131297922 = view;
    // ButterKnife's debouncing ignores further clicks until the current one has been handled. The
    // anonymous listener captures target, so the view keeps the fragment reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yanqi_iv, "field 'yanqi_iv' and method 'onclick'");
    target.yanqi_iv = finder.castView(view, R.id.yanqi_iv, "field 'yanqi_iv'", ImageView.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.construction_cycle2 = finder.findRequiredViewAsType(source, R.id.construction_cycle2, "field 'construction_cycle2'", TextView.class);
    target.shigong_address = finder.findRequiredViewAsType(source, R.id.shigong_address, "field 'shigong_address'", TextView.class);
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.added_project_view = finder.findRequiredView(source, R.id.added_project_view, "field 'added_project_view'");
    target.tv_gonggao = finder.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", MarqueeTextView.class);
    // Views from here on only forward clicks and are not stored on the target; the private fields
    // are their sole reference for unbind.
    view = finder.findRequiredView(source, R.id.my_home_wjda, "method 'onclick'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_home_qrkg, "method 'onclick'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myhome_projectlist, "method 'onclick'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ht_addproject, "method 'onclick'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_home_comment, "method 'onclick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_home_renovation, "method 'onclick'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myhome_phone, "method 'onclick'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myhome_power, "method 'onclick'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_addproject, "method 'onclick'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repair_addproject, "method 'onclick'");
    view2131297301 = view;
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
    // Guards against a second unbind, since target is set to null only as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops the fragment's references to the views so they are not
    // held after unbinding.
    target.blur_tv = null;
    target.already_banner = null;
    target.blur_iv = null;
    target.hetonghao = null;
    target.construction_cycle = null;
    target.quality_control = null;
    target.designer = null;
    target.gongchang_name = null;
    target.mBlurringView = null;
    target.blur_rl = null;
    target.guide_log_iv = null;
    target.guide_log_iv_callphone = null;
    target.guide_log_iv_iknow = null;
    target.myhome_guide_rl = null;
    target.guide_log_iv_evaluate = null;
    target.my_home_yanqi_day = null;
    target.yanqi_ll = null;
    target.yanqi_iv = null;
    target.construction_cycle2 = null;
    target.shigong_address = null;
    target.added_project_view = null;
    target.tv_gonggao = null;

    // Removing each listener drops the anonymous class that captured target; nulling the field
    // then lets the view itself go.
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;

    // Done last, so an exception in an earlier step leaves target set and a repeated unbind is not
    // yet rejected.
    this.target = null;
  }
}
