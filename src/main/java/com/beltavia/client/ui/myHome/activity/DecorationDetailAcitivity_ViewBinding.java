/*
 * Connects the activity's annotated fields and its share click handler to views for ButterKnife.
 * The constructor looks up each required view by id and assigns it to the target. unbind clears
 * those fields and the click listener, and it may run only once.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.MyFindList;

public class DecorationDetailAcitivity_ViewBinding<T extends DecorationDetailAcitivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View detailShareView;

  public DecorationDetailAcitivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_decoration_details, "field 'topbar'", Topbar.class);
    target.find_lv = finder.findRequiredViewAsType(source, R.id.decoration_details_lv, "field 'find_lv'", MyFindList.class);
    target.decoration_title = finder.findRequiredViewAsType(source, R.id.decoration_title, "field 'decoration_title'", TextView.class);
    target.decoration_sc = finder.findRequiredViewAsType(source, R.id.decoration_sc, "field 'decoration_sc'", ScrollView.class);
    target.starButton = finder.findRequiredViewAsType(source, R.id.detail_mark_iv, "field 'starButton'", LikeButton.class);
    detailShareView = finder.findRequiredView(source, R.id.detail_share_iv, "method 'onclick'");
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onclick.
    detailShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.find_lv = null;
    target.decoration_title = null;
    target.decoration_sc = null;
    target.starButton = null;

    // Removing the listener drops the anonymous class, and with it the reference back to the
    // activity.
    detailShareView.setOnClickListener(null);
    detailShareView = null;

    this.target = null;
  }
}
