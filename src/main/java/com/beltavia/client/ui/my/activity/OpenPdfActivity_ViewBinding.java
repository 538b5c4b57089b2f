/*
 * Fills OpenPdfActivity's annotated view fields by id and wires the retry text's click to onClick.
 * unbind clears those fields so the activity no longer holds the views. The constructor does all
 * lookups at once, and unbind may run only once after it.
 */
package com.beltavia.client.ui.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class OpenPdfActivity_ViewBinding<T extends OpenPdfActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the retry view.
   */
  private View view2131297593;

  public OpenPdfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is missing or has another
    // type.
    target.topbar_openpdf = finder.findRequiredViewAsType(source, R.id.topbar_openpdf, "field 'topbar_openpdf'", Topbar.class);
    target.page_tv = finder.findRequiredViewAsType(source, R.id.page_tv, "field 'page_tv'", TextView.class);
    target.viewload = finder.findRequiredViewAsType(source, R.id.pdf_load, "field 'viewload'", RelativeLayout.class);
    target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.view_network = finder.findRequiredView(source, R.id.no_network, "field 'view_network'");
    view2131297593 = finder.findRequiredView(source, R.id.tv_again_connect_noNetwork, "field 'tv_again_connect_noNetwork' and method 'onClick'");
    target.tv_again_connect_noNetwork = finder.castView(view2131297593, R.id.tv_again_connect_noNetwork, "field 'tv_again_connect_noNetwork'", TextView.class);
    ((View) view2131297593).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar_openpdf = null;
    target.page_tv = null;
    target.viewload = null;
    target.pdfView = null;
    target.view_network = null;
    target.tv_again_connect_noNetwork = null;

    view2131297593.setOnClickListener(null);
    view2131297593 = null;

    this.target = null;
  }
}
