/*
 * Shows the leaving-message layout; init does nothing, so the screen displays only what that
 * layout defines.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.os.Bundle;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;

public class LeavingMessage extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_leaving_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
