/*
 * Binds the activity's views: the constructor looks up each required view by id in source, assigns
 * it to the matching activity field, and sets click listeners on the three icon containers that
 * forward to onclick. unbind reverses this by nulling every field, detaching those listeners and
 * dropping the target. It must run once after the constructor; a second call throws.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.BaseViewPager;
import com.beltavia.client.ui.widget.Topbar;

public class MyHomeCommentActivity_ViewBinding<T extends MyHomeCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners after the activity fields are cleared.
   */
  private View icon1View;

  private View icon2View;

  private View icon3View;

  public MyHomeCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the quoted text names the field in that error.
    target.comment_icon1 = finder.findRequiredViewAsType(source, R.id.comment_icon1, "field 'comment_icon1'", ImageView.class);
    target.comment_icon2 = finder.findRequiredViewAsType(source, R.id.comment_icon2, "field 'comment_icon2'", ImageView.class);
    target.comment_icon3 = finder.findRequiredViewAsType(source, R.id.comment_icon3, "field 'comment_icon3'", ImageView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_comment, "field 'mViewPager'", BaseViewPager.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_comment, "field 'topbar'", Topbar.class);
    // findRequiredView plus castView is used here because the same view serves both the field and
    // the click handler.
    view = finder.findRequiredView(source, R.id.icon_ll1, "field 'icon_ll1' and method 'onclick'");
    target.icon_ll1 = finder.castView(view, R.id.icon_ll1, "field 'icon_ll1'", LinearLayout.class);
    icon1View = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_ll2, "field 'icon_ll2' and method 'onclick'");
    target.icon_ll2 = finder.castView(view, R.id.icon_ll2, "field 'icon_ll2'", LinearLayout.class);
    icon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_ll3, "field 'icon_ll3' and method 'onclick'");
    target.icon_ll3 = finder.castView(view, R.id.icon_ll3, "field 'icon_ll3'", LinearLayout.class);
    icon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.netWorkMyTodo = finder.findRequiredViewAsType(source, R.id.netWork_myTodo, "field 'netWorkMyTodo'", LinearLayout.class);
    target.contentMyTodo = finder.findRequiredViewAsType(source, R.id.content_MyTodo, "field 'contentMyTodo'", LinearLayout.class);
    target.tvAgainConnectNoNetwork = finder.findRequiredViewAsType(source, R.id.tv_again_connect_noNetwork, "field 'tvAgainConnectNoNetwork'", TextView.class);
    target.todo_ll = finder.findRequiredViewAsType(source, R.id.todo_ll, "field 'todo_ll'", LinearLayout.class);
    // Kept as a plain View because only the background colour is set on these lines.
    target.comment_line_2 = finder.findRequiredView(source, R.id.comment_line_2, "field 'comment_line_2'");
    target.comment_line_1 = finder.findRequiredView(source, R.id.comment_line_1, "field 'comment_line_1'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comment_icon1 = null;
    target.comment_icon2 = null;
    target.comment_icon3 = null;
    target.mViewPager = null;
    target.topbar = null;
    target.icon_ll1 = null;
    target.icon_ll2 = null;
    target.icon_ll3 = null;
    target.netWorkMyTodo = null;
    target.contentMyTodo = null;
    target.tvAgainConnectNoNetwork = null;
    target.todo_ll = null;
    target.comment_line_2 = null;
    target.comment_line_1 = null;

    // Detaching the listeners stops later clicks from reaching the activity through the stored
    // target.
    icon1View.setOnClickListener(null);
    icon1View = null;
    icon2View.setOnClickListener(null);
    icon2View = null;
    icon3View.setOnClickListener(null);
    icon3View = null;

    this.target = null;
  }
}
