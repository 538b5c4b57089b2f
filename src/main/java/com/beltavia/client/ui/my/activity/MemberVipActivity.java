/*
 * Shows the member VIP page from its layout and wires its top bar so that the left button closes
 * this screen and the right button does nothing.
 */
package com.beltavia.client.ui.my.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

public class MemberVipActivity extends BaseActivity implements Topbar.TopbarClickListener {

    @BindView(R.id.topbar_vip) Topbar topbar_vip;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_member_vip;
    }

    @Override
    protected void init(Bundle saveInstanceBundle) {
        topbar_vip.setListener(this);
    }

    @Override
    public void leftClick() {
        // Closes through the base activity's finishing helper, passing this class, rather than
        // calling finish directly.
        finishActivities(MemberVipActivity.class);
    }

    @Override
    public void rightClick() {

    }
}
