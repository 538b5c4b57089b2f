/*
 * Looks up the back_iv image view in source and stores it on EvaluateV1Activity; unbind nulls that
 * field and the target, and throws IllegalStateException if called a second time.
 */
package com.beltavia.client.ui.myHome.activity.evaluate;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class EvaluateV1Activity_ViewBinding<T extends EvaluateV1Activity> implements Unbinder {
  protected T target;

  public EvaluateV1Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back_iv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_iv = null;

    this.target = null;
  }
}
