/*
 * Wires a ContractPdfActivity to its layout. The constructor looks up nine required views by id
 * into the target's fields and attaches click listeners to two of them, which call target.onClick
 * and target.onViewClicked. unbind reverses this once: it clears the fields, detaches those two
 * listeners and drops the target.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ContractPdfActivity_ViewBinding<T extends ContractPdfActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this view's listener after the target's field has already been set
   * to null.
   */
  private View tvAgainConnectNoNetworkView;

  private View mContractPdfBottomLlView;

  public ContractPdfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.view_network = finder.findRequiredView(source, R.id.no_network, "field 'view_network'");
    View view;
    // Fetched as a plain View first because it serves both as the field and as the click source;
    // castView then checks its type for the field.
    view = finder.findRequiredView(source, R.id.tv_again_connect_noNetwork, "field 'tv_again_connect_noNetwork' and method 'onClick'");
    target.tv_again_connect_noNetwork = finder.castView(view, R.id.tv_again_connect_noNetwork, "field 'tv_again_connect_noNetwork'", TextView.class);
    tvAgainConnectNoNetworkView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_sign, "field 'topbar'", Topbar.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.viewload = finder.findRequiredViewAsType(source, R.id.pdf_load, "field 'viewload'", RelativeLayout.class);
    // Same pattern: the bottom bar is both a field and the trigger for onViewClicked.
    view = finder.findRequiredView(source, R.id.contract_pdf_bottom_ll, "field 'mContractPdfBottomLl' and method 'onViewClicked'");
    target.mContractPdfBottomLl = finder.castView(view, R.id.contract_pdf_bottom_ll, "field 'mContractPdfBottomLl'", LinearLayout.class);
    mContractPdfBottomLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mPageTv = finder.findRequiredViewAsType(source, R.id.page_tv, "field 'mPageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_network = null;
    target.tv_again_connect_noNetwork = null;
    target.pdfView = null;
    target.topbar = null;
    target.webview = null;
    target.viewload = null;
    target.mContractPdfBottomLl = null;
    target.mTvBottom = null;
    target.mPageTv = null;

    // Listeners are removed so the views no longer call into the activity after unbinding; a
    // second unbind throws above before reaching this point.
    tvAgainConnectNoNetworkView.setOnClickListener(null);
    tvAgainConnectNoNetworkView = null;
    mContractPdfBottomLlView.setOnClickListener(null);
    mContractPdfBottomLlView = null;

    this.target = null;
  }
}
