/*
 * Binds the activity's views at construction: each field is looked up from `source` through the
 * Finder and cast to its declared type. The three clickable views get debounced listeners that
 * forward to the activity's onclick. Those views are kept in fields so that unbind can clear their
 * listeners after it nulls the activity's view fields.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

// Generated code from Butter Knife. Do not modify!
public class IdentityAuthenticationActivity_ViewBinding<T extends IdentityAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps each clickable view so that unbind can detach its listener.
   */
  private View view2131297428;

  private View view2131296402;

  private View view2131296401;

  /**
   * Required lookups fail with an error naming the field or method when the id is absent from the
   * layout, so binding stops at the first missing view.
   */
  public IdentityAuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_identity_authentication, "field 'topbar'", Topbar.class);
    view = finder.findRequiredView(source, R.id.camera_identity_positive, "field 'camera_identity_positive' and method 'onclick'");
    target.camera_identity_positive = finder.castView(view, R.id.camera_identity_positive, "field 'camera_identity_positive'", ImageView.class);
    view2131296402 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run, which stops double taps from opening two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.camera_identity_negative, "field 'camera_identity_negative' and method 'onclick'");
    target.camera_identity_negative = finder.castView(view, R.id.camera_identity_negative, "field 'camera_identity_negative'", ImageView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvIdentityName = finder.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'mTvIdentityName'", TextView.class);
    target.mTvIdentityNumber = finder.findRequiredViewAsType(source, R.id.tv_identity_number, "field 'mTvIdentityNumber'", TextView.class);
    target.mEdittext1 = finder.findRequiredViewAsType(source, R.id.edittext1, "field 'mEdittext1'", EditText.class);
    target.mEdittext2 = finder.findRequiredViewAsType(source, R.id.edittext2, "field 'mEdittext2'", EditText.class);
    // The start button is bound only for its click, so there is no field assignment.
    view = finder.findRequiredView(source, R.id.start_distinguish, "method 'onclick'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at the end, so a second call throws instead of clearing
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.camera_identity_positive = null;
    target.camera_identity_negative = null;
    target.mTvIdentityName = null;
    target.mTvIdentityNumber = null;
    target.mEdittext1 = null;
    target.mEdittext2 = null;

    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;

    this.target = null;
  }
}
