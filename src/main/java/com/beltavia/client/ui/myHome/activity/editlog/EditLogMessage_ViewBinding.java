/*
 * Binds EditLogMessage's image and text fields and routes taps on three required views to its
 * onclick method, then undoes both on unbind.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class EditLogMessage_ViewBinding<T extends EditLogMessage> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131296525;

  private View view2131296429;

  private View view2131296920;

  public EditLogMessage_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.check_iv = finder.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.style_tv = finder.findRequiredViewAsType(source, R.id.style_tv, "field 'style_tv'", TextView.class);
    // The local view holds each click view in turn, and every listener passes on the tapped view,
    // so onclick switches on its id.
    view = finder.findRequiredView(source, R.id.edit_log_message_btn, "method 'onclick'");
    view2131296525 = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a double tap runs
    // onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_ll, "method 'onclick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zxfg, "method 'onclick'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check_iv = null;
    target.style_tv = null;

    // Removing the listeners stops them, since each holds target, from calling the activity after
    // unbind.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;

    this.target = null;
  }
}
