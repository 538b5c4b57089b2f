/*
 * Shows a fixed layout with a top bar whose left button closes this screen through the base
 * class's finishActivities; the right button does nothing.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.os.Bundle;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

public class NoSignActivity extends BaseActivity implements Topbar.TopbarClickListener {
    @BindView(R.id.topbar_no_sign)
    Topbar topbar;

    @Override
    protected void init(Bundle save) {
        topbar.setListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.acitivty_no_sign;
    }

    @Override
    public void leftClick() {
        finishActivities(NoSignActivity.class);
    }

    @Override
    public void rightClick() {

    }
}
