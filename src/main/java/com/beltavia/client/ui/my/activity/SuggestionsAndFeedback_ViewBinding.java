/*
 * Fills the @BindView fields of SuggestionsAndFeedback by id and routes taps on the submit view to
 * its onclick method; unbind clears all of them. The constructor needs the layout to be in place
 * already, because each required lookup fails for an id that cannot be found. Only one unbind is
 * allowed: a second call finds target null and throws.
 */
package com.beltavia.client.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.widget.Topbar;

public class SuggestionsAndFeedback_ViewBinding<T extends com.beltavia.client.ui.my.activity.SuggestionsAndFeedback> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View tvSubmitView;

  public SuggestionsAndFeedback_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rb_app = finder.findRequiredViewAsType(source, R.id.rb_app, "field 'rb_app'", RadioButton.class);
    target.rb_store = finder.findRequiredViewAsType(source, R.id.rb_store, "field 'rb_store'", RadioButton.class);
    target.rg_suggestions = finder.findRequiredViewAsType(source, R.id.rg_suggestions, "field 'rg_suggestions'", AutoRadioGroup.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_suggestions, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopbar = finder.findRequiredViewAsType(source, R.id.topbar_suggestions, "field 'mTopbar'", Topbar.class);
    target.suggestions_phone = finder.findRequiredViewAsType(source, R.id.suggestions_phone, "field 'suggestions_phone'", EditText.class);
    target.edit_content = finder.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    // The submit view is looked up once and serves both the tv_submit field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onclick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before calling onclick.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb_app = null;
    target.rb_store = null;
    target.rg_suggestions = null;
    target.mRecyclerView = null;
    target.mTopbar = null;
    target.suggestions_phone = null;
    target.edit_content = null;
    target.tv_submit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
