/*
 * Binds PhotoPreviewActivity's six view fields. Clicks on the back view, and on the rotate view
 * that has no field, go to target.OnClick with the clicked view. Both clicked views are kept in
 * fields so that unbind can detach their listeners. unbind clears the target's fields first, then
 * the listeners, and then the target reference.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.ViewPagerZoom;

public class PhotoPreviewActivity_ViewBinding<T extends PhotoPreviewActivity> implements Unbinder {
  protected T target;

  private View view2131296327;

  /**
   * Only the click listener needs this view; the target has no field for it.
   */
  private View view2131296687;

  public PhotoPreviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vzPhotoPreview = finder.findRequiredViewAsType(source, R.id.vz_photoPreview, "field 'vzPhotoPreview'", ViewPagerZoom.class);
    view = finder.findRequiredView(source, R.id.back_photoPreview, "field 'backPhotoPreview' and method 'OnClick'");
    target.backPhotoPreview = finder.castView(view, R.id.back_photoPreview, "field 'backPhotoPreview'", TextView.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so that OnClick can tell its two sources apart by id.
        target.OnClick(p0);
      }
    });
    target.tvDesPhotoPreview = finder.findRequiredViewAsType(source, R.id.tv_des_photoPreview, "field 'tvDesPhotoPreview'", TextView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_photoPreview, "field 'topbar'", RelativeLayout.class);
    target.tvFoot = finder.findRequiredViewAsType(source, R.id.tv_foot_photoPreView, "field 'tvFoot'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content_photoPreview, "field 'content'", RelativeLayout.class);
    // Looked up only for its listener, so findRequiredView is used here without castView.
    view = finder.findRequiredView(source, R.id.image_rotate, "method 'OnClick'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vzPhotoPreview = null;
    target.backPhotoPreview = null;
    target.tvDesPhotoPreview = null;
    target.topbar = null;
    target.tvFoot = null;
    target.content = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;

    this.target = null;
  }
}
