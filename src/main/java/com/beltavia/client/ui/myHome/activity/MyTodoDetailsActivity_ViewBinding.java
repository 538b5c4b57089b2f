/*
 * Binds the views of MyTodoDetailsActivity's layout into the activity's fields, wires its click
 * handlers, and undoes both in unbind. The constructor looks up each view by resource id through
 * the Finder, which throws if a required view is missing or has the wrong type, and assigns it to
 * the target. For the six step labels and the retry label, it also installs a debouncing listener
 * that passes the clicked view to target.onClick. Those seven clickable views are kept in private
 * fields so unbind can detach their listeners. unbind works once per instance; a second call
 * throws.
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

/**
 * T is bounded by MyTodoDetailsActivity so the binding can write the activity's view fields and
 * call its onClick directly.
 */
public class MyTodoDetailsActivity_ViewBinding<T extends MyTodoDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null as the last step of unbind, and that null is what
   * the guard at the top of unbind tests.
   */
  protected T target;

  /**
   * Held only so unbind can remove this label's listener; the other click fields below follow the
   * same pattern.
   */
  private View clickStep1View;

  private View clickStep2View;

  private View clickStep3View;

  private View clickStep4View;

  private View clickStep5View;

  private View clickStep6View;

  /**
   * Holds the retry label from the no-network panel so its listener can be detached along with the
   * step labels'.
   */
  private View clickNoNetworkView;

  public MyTodoDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType both locates and casts the view; the quoted text only names the field
    // in the error thrown when the lookup or cast fails.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_myTodoDetails, "field 'mViewPager'", BaseViewPager.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_myTodoDetails, "field 'topbar'", Topbar.class);
    target.time_data = finder.findRequiredViewAsType(source,R.id.time_data,"field 'time_data'",TextView.class);
    target.time_ll=finder.findRequiredViewAsType(source,R.id.time_ll,"field 'time_ll'",LinearLayout.class);
    // Reused for every clickable view, so the same object can be cast into the field, saved for
    // unbind and given a listener.
    View view;
    // The description names both the field and onClick because a missing view would break both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_step1_myTodoDetails, "field 'tvStep1MyTodoDetails' and method 'onClick'");
    target.tvStep1MyTodoDetails = finder.castView(view, R.id.tv_step1_myTodoDetails, "field 'tvStep1MyTodoDetails'", TextView.class);
    clickStep1View = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick and pass the clicked view, so the activity
        // must tell the sources apart by the view, for example by its id.
        target.onClick(p0);
      }
    });
    // Step images are plain fields with no listener, and there is none for step 1; only the text
    // labels respond to taps.
    target.ivStep2MyTodoDetails = finder.findRequiredViewAsType(source, R.id.iv_step2_myTodoDetails, "field 'ivStep2MyTodoDetails'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_step2_myTodoDetails, "field 'tvStep2MyTodoDetails' and method 'onClick'");
    target.tvStep2MyTodoDetails = finder.castView(view, R.id.tv_step2_myTodoDetails, "field 'tvStep2MyTodoDetails'", TextView.class);
    clickStep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStep3MyTodoDetails = finder.findRequiredViewAsType(source, R.id.iv_step3_myTodoDetails, "field 'ivStep3MyTodoDetails'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_step3_myTodoDetails, "field 'tvStep3MyTodoDetails' and method 'onClick'");
    target.tvStep3MyTodoDetails = finder.castView(view, R.id.tv_step3_myTodoDetails, "field 'tvStep3MyTodoDetails'", TextView.class);
    clickStep3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStep4MyTodoDetails = finder.findRequiredViewAsType(source, R.id.iv_step4_myTodoDetails, "field 'ivStep4MyTodoDetails'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_step4_myTodoDetails, "field 'tvStep4MyTodoDetails' and method 'onClick'");
    target.tvStep4MyTodoDetails = finder.castView(view, R.id.tv_step4_myTodoDetails, "field 'tvStep4MyTodoDetails'", TextView.class);
    clickStep4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStep5MyTodoDetails = finder.findRequiredViewAsType(source, R.id.iv_step5_myTodoDetails, "field 'ivStep5MyTodoDetails'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_step5_myTodoDetails, "field 'tvStep5MyTodoDetails' and method 'onClick'");
    target.tvStep5MyTodoDetails = finder.castView(view, R.id.tv_step5_myTodoDetails, "field 'tvStep5MyTodoDetails'", TextView.class);
    clickStep5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStep6MyTodoDetails = finder.findRequiredViewAsType(source, R.id.iv_step6_myTodoDetails, "field 'ivStep6MyTodoDetails'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_step6_myTodoDetails, "field 'tvStep6MyTodoDetails' and method 'onClick'");
    target.tvStep6MyTodoDetails = finder.castView(view, R.id.tv_step6_myTodoDetails, "field 'tvStep6MyTodoDetails'", TextView.class);
    clickStep6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The retry label shares the same onClick as the step labels, so onClick also handles the
    // no-network retry.
    view = finder.findRequiredView(source, R.id.tv_again_connect_noNetwork, "field 'tvAgainConnectNoNetwork' and method 'onClick'");
    target.tvAgainConnectNoNetwork = finder.castView(view, R.id.tv_again_connect_noNetwork, "field 'tvAgainConnectNoNetwork'", TextView.class);
    clickNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three containers have no listeners; each lookup is independent, so their order
    // relative to the others does not change the result.
    target.netWorkMyTodo=finder.findRequiredViewAsType(source,R.id.netWork_myTodo,"field 'netWorkMyTodo'",LinearLayout.class);
    target.contentMyTodo=finder.findRequiredViewAsType(source,R.id.content_MyTodo,"field 'contentMyTodo'",LinearLayout.class);
    target.todo_ll=finder.findRequiredViewAsType(source,R.id.todo_ll,"field 'todo_ll'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing below use one reference.
    T target = this.target;
    // target is nulled only as the final step, so a second call finds it null and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views, so the activity cannot
    // reach views from a destroyed layout through them.
    target.mViewPager = null;
    target.topbar = null;
    target.time_data=null;
    target.time_ll=null;
    target.tvStep1MyTodoDetails = null;
    target.ivStep2MyTodoDetails = null;
    target.tvStep2MyTodoDetails = null;
    target.ivStep3MyTodoDetails = null;
    target.tvStep3MyTodoDetails = null;
    target.ivStep4MyTodoDetails = null;
    target.tvStep4MyTodoDetails = null;
    target.ivStep5MyTodoDetails = null;
    target.tvStep5MyTodoDetails = null;
    target.ivStep6MyTodoDetails = null;
    target.tvStep6MyTodoDetails = null;
    target.tvAgainConnectNoNetwork = null;

    target.netWorkMyTodo=null;
    target.contentMyTodo=null;
    target.todo_ll=null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture target, so a view left holding one would keep the activity reachable.
    clickStep1View.setOnClickListener(null);
    clickStep1View = null;
    clickStep2View.setOnClickListener(null);
    clickStep2View = null;
    clickStep3View.setOnClickListener(null);
    clickStep3View = null;
    clickStep4View.setOnClickListener(null);
    clickStep4View = null;
    clickStep5View.setOnClickListener(null);
    clickStep5View = null;
    clickStep6View.setOnClickListener(null);
    clickStep6View = null;
    clickNoNetworkView.setOnClickListener(null);
    clickNoNetworkView = null;

    // Cleared last; this is the state the guard at the top of unbind relies on.
    this.target = null;
  }
}
