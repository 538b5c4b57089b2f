/*
 * Looks up the details screen's list, top bar and like button by id and stores them in the
 * activity's fields. It also routes taps on three more views (consultation, experience and share)
 * to the activity's single onClick. The constructor does all the binding at once. unbind reverses
 * it, and it can run only once per instance; after that the object holds nothing.
 */
package com.beltavia.client.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.ui.widget.Topbar;

public class HomeDetailsActivity_ViewBinding<T extends HomeDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the two View fields below it exist only so unbind can remove the listeners set
   * in the constructor.
   */
  private View tv_consultation_home_detailsView;

  private View tv_experience_home_detailsView;

  private View share_ivView;

  public HomeDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The same local is reused for each click target. findRequiredView throws an exception that
    // quotes the given description if the layout lacks the id.
    View view;
    // findRequiredViewAsType finds and casts in one call. starButton must be a LikeButton in the
    // layout, or binding throws.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_home_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopbar = finder.findRequiredViewAsType(source, R.id.topbar_home_details, "field 'mTopbar'", Topbar.class);
    target.starButton = finder.findRequiredViewAsType(source, R.id.mark_iv, "field 'starButton'", LikeButton.class);
    view = finder.findRequiredView(source, R.id.tv_consultation_home_details, "method 'onClick'");
    tv_consultation_home_detailsView = view;
    // All three listeners call the same onClick and pass the tapped view. The view is the only
    // thing that tells the three taps apart there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_home_details, "method 'onClick'");
    tv_experience_home_detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    share_ivView = view;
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
    // target is set to null at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTopbar = null;
    target.starButton = null;

    tv_consultation_home_detailsView.setOnClickListener(null);
    tv_consultation_home_detailsView = null;
    tv_experience_home_detailsView.setOnClickListener(null);
    tv_experience_home_detailsView = null;
    share_ivView.setOnClickListener(null);
    share_ivView = null;

    this.target = null;
  }
}
