/*
 * Binds RevisePasswordActivity's views using ButterKnife's internal Finder. The constructor looks
 * up each required id and assigns it to the target's field. For the save button and the three
 * clear icons it also installs a DebouncingOnClickListener that forwards to target.onClick. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind nulls the
 * target's fields, removes those listeners and drops the target, so a second call throws.
 */
package com.beltavia.client.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class RevisePasswordActivity_ViewBinding<T extends RevisePasswordActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View saveClickView;

  private View ymmClickView;

  private View xmm1ClickView;

  private View xmm2ClickView;

  public RevisePasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at binding if the id is missing or the view is not of the given
    // type; the quoted text names the field in that error.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_revise_password, "field 'topbar'", Topbar.class);
    target.etOldRevise = finder.findRequiredViewAsType(source, R.id.et_old_revise, "field 'etOldRevise'", EditText.class);
    target.etNewRevise = finder.findRequiredViewAsType(source, R.id.et_new_revise, "field 'etNewRevise'", EditText.class);
    target.etNextNewRevise = finder.findRequiredViewAsType(source, R.id.et_next_new_revise, "field 'etNextNewRevise'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the message names both;
    // castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.tv_save_revise, "field 'tvSaveRevise' and method 'onClick'");
    target.tvSaveRevise = finder.castView(view, R.id.tv_save_revise, "field 'tvSaveRevise'", TextView.class);
    saveClickView = view;
    // DebouncingOnClickListener drops a click that comes in quick succession after another, so a
    // double tap on save sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_ymm, "field 'ymm' and method 'onClick'");
    target.ymm = finder.castView(view, R.id.remove_ymm, "field 'ymm'", ImageView.class);
    ymmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_xmm1, "field 'xmm1' and method 'onClick'");
    target.xmm1 = finder.castView(view, R.id.remove_xmm1, "field 'xmm1'", ImageView.class);
    xmm1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_xmm2, "field 'xmm2' and method 'onClick'");
    target.xmm2 = finder.castView(view, R.id.remove_xmm2, "field 'xmm2'", ImageView.class);
    xmm2ClickView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.etOldRevise = null;
    target.etNewRevise = null;
    target.etNextNewRevise = null;
    target.tvSaveRevise = null;
    target.ymm = null;
    target.xmm1 = null;
    target.xmm2 = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous click handlers.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    ymmClickView.setOnClickListener(null);
    ymmClickView = null;
    xmm1ClickView.setOnClickListener(null);
    xmm1ClickView = null;
    xmm2ClickView.setOnClickListener(null);
    xmm2ClickView = null;

    this.target = null;
  }
}
