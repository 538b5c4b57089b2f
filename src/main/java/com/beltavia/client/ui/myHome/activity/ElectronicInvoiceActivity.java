/*
 * Electronic-invoice screen with only a top bar; its back action closes this screen and its right
 * action does nothing.
 */
package com.beltavia.client.ui.myHome.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

public class ElectronicInvoiceActivity extends BaseActivity implements Topbar.TopbarClickListener {
  //电子发票
  @BindView(R.id.topbar_dzfp)
  Topbar topbar;

  @Override
  protected void init(Bundle savedInstanceState) {
    topbar.setListener(this);
  }

  @Override
  public void leftClick() {
    // Closes this screen via finishActivities.
    finishActivities(ElectronicInvoiceActivity.class);
  }

  @Override
  public void rightClick() {

  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_electronic_invoice;
  }
}
