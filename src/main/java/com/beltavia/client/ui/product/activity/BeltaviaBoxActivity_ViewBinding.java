/*
 * Finds each annotated view of BeltaviaBoxActivity in the given source, stores it in the
 * activity's field, and attaches click listeners that forward to the activity's onClick. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind clears every
 * bound field and throws IllegalStateException if it is called a second time.
 */
package com.beltavia.client.ui.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.ui.widget.Topbar;

public class BeltaviaBoxActivity_ViewBinding<T extends BeltaviaBoxActivity> implements Unbinder {
  protected T target;

  private View view2131297626;

  private View view2131297674;

  private View view2131296357;

  public BeltaviaBoxActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_beltaviaBox, "field 'topbar'", Topbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_beltaviaBox, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_consultation_beltaviaBox, "field 'tvConsultation' and method 'onClick'");
    target.tvConsultation = finder.castView(view, R.id.tv_consultation_beltaviaBox, "field 'tvConsultation'", TextView.class);
    view2131297626 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after an accepted one; only
    // accepted clicks reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_beltaviaBox, "field 'tvExperience' and method 'onClick'");
    target.tvExperience = finder.castView(view, R.id.tv_experience_beltaviaBox, "field 'tvExperience'", TextView.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.starButton = finder.findRequiredViewAsType(source, R.id.box_mark_iv, "field 'starButton'", LikeButton.class);
    // The share icon has no field in the activity, so it is looked up only to attach its click
    // listener.
    view = finder.findRequiredView(source, R.id.box_share_iv, "method 'onClick'");
    view2131296357 = view;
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
    // target is set to null at the end of unbind, so a second call ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecyclerView = null;
    target.tvConsultation = null;
    target.tvExperience = null;
    target.starButton = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
