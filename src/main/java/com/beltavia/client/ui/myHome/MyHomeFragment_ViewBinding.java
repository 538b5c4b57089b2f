/*
 * Fills MyHomeFragment's three view fields from the inflated source when constructed and routes
 * clicks on the retry text to onClick. unbind clears those fields and the listener, and a second
 * unbind throws.
 */
package com.beltavia.client.ui.myHome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.zhy.autolayout.AutoFrameLayout;

public class MyHomeFragment_ViewBinding<T extends MyHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvAgainConnectNoNetwork;

  public MyHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View tvAgainConnectNoNetwork;
    // One lookup serves both the noNetwork field and the click listener. The required lookup fails
    // at bind time if the id is missing from the layout.
    target.noNetwork = finder.castView(tvAgainConnectNoNetwork = finder.findRequiredView(source, R.id.tv_again_connect_noNetwork, "field 'noNetwork' and method 'onClick'"), R.id.tv_again_connect_noNetwork, "field 'noNetwork'", TextView.class);
    this.tvAgainConnectNoNetwork = tvAgainConnectNoNetwork;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so loadData is not
    // triggered several times by a single tap.
    tvAgainConnectNoNetwork.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.netWorkMyHome = finder.findRequiredViewAsType(source, R.id.netWork_myHome, "field 'netWorkMyHome'", LinearLayout.class);
    target.containerMyhomefragment = finder.findRequiredViewAsType(source, R.id.container_myhomefragment, "field 'containerMyhomefragment'", AutoFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noNetwork = null;
    target.netWorkMyHome = null;
    target.containerMyhomefragment = null;

    tvAgainConnectNoNetwork.setOnClickListener(null);
    tvAgainConnectNoNetwork = null;

    // Dropping the target lets the fragment be collected and marks these bindings as cleared.
    this.target = null;
  }
}
