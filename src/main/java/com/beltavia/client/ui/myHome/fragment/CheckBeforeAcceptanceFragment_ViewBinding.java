/*
 * Binds three views of CheckBeforeAcceptanceFragment and routes clicks on the icon and on the
 * look-details text to its onClick. The two clickable views are also held here so unbind can
 * remove their listeners; unbind then nulls the fragment fields and the target, and works once.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class CheckBeforeAcceptanceFragment_ViewBinding<T extends CheckBeforeAcceptanceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131624601;

  private View view2131624602;

  public CheckBeforeAcceptanceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found once as a plain View so the same instance can be cast into the field, kept for unbind
    // and given a listener.
    view = finder.findRequiredView(source, R.id.iv_icon_checkBefore, "field 'ivIconCheckBefore' and method 'onClick'");
    target.ivIconCheckBefore = finder.castView(view, R.id.iv_icon_checkBefore, "field 'ivIconCheckBefore'", ImageView.class);
    view2131624601 = view;
    // Both views call the same onClick on the fragment, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lookdetails_checkbefore, "field 'tvLookdetailsCheckbefore' and method 'onClick'");
    target.tvLookdetailsCheckbefore = finder.castView(view, R.id.tv_lookdetails_checkbefore, "field 'tvLookdetailsCheckbefore'", TextView.class);
    view2131624602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhotoNo = finder.findRequiredViewAsType(source, R.id.tv_photosNo_checkBefore, "field 'tvPhotoNo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIconCheckBefore = null;
    target.tvLookdetailsCheckbefore = null;
    target.tvPhotoNo = null;

    // The listeners hold the fragment as target, so they are removed before the references are
    // dropped.
    view2131624601.setOnClickListener(null);
    view2131624601 = null;
    view2131624602.setOnClickListener(null);
    view2131624602 = null;

    this.target = null;
  }
}
