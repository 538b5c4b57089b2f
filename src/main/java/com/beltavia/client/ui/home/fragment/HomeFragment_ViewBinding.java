/*
 * Looks up the home fragment's views in the source through the Finder and stores them in the
 * fragment's fields. It also hooks the top-bar image to the fragment's onClick through a debounced
 * listener. All lookups happen once, in the constructor, and each required lookup fails with its
 * description string if the view is absent. unbind undoes everything the constructor set and drops
 * the target, so it may run only once; a second call throws IllegalStateException.
 */
package com.beltavia.client.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {

  protected T target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View ivTopbarRightHomeView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_topbar_right_home, "field 'ivTopbarRightHome' and method 'onClick'");
    target.ivTopbarRightHome = finder.castView(view, R.id.iv_topbar_right_home, "field 'ivTopbarRightHome'", ImageView.class);
    ivTopbarRightHomeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_home, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_selectCity_home = finder.findRequiredViewAsType(source, R.id.tv_selectCity_home, "field 'tv_selectCity_home'", TextView.class);
    target.home_rl = finder.findRequiredViewAsType(source, R.id.home_rl, "field 'home_rl'", RelativeLayout.class);
    target.tv_statusbar_home = finder.findRequiredViewAsType(source, R.id.tv_statusbar_home, "field 'tv_statusbar_home'", TextView.class);
    target.homefragment_buyview = finder.findRequiredView(source, R.id.homefragment_buyview, "field 'homefragment_buyview'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopbarRightHome = null;
    target.mRecyclerView = null;
    target.tv_selectCity_home = null;
    target.home_rl = null;
    target.tv_statusbar_home = null;
    target.homefragment_buyview = null;

    ivTopbarRightHomeView.setOnClickListener(null);
    ivTopbarRightHomeView = null;

    this.target = null;
  }
}
