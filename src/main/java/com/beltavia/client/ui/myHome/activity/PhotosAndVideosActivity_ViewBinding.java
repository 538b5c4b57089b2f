/*
 * Binds the back icon, radio group and pager fields of PhotosAndVideosActivity and routes
 * back-icon clicks to its no-argument onClick. unbind reverses both steps and refuses a second
 * call.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.widget.BaseViewPager;

public class PhotosAndVideosActivity_ViewBinding<T extends PhotosAndVideosActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back icon's listener after the target's field has been
   * cleared.
   */
  private View view2131296780;

  public PhotosAndVideosActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.iv_back_photosAndVideos, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back_photosAndVideos, "field 'ivBack'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rgPhotosAndVideos = finder.findRequiredViewAsType(source, R.id.rg_photosAndVideos, "field 'rgPhotosAndVideos'", AutoRadioGroup.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager_photosAndVideos, "field 'mViewPager'", BaseViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rgPhotosAndVideos = null;
    target.mViewPager = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;

    this.target = null;
  }
}
