/*
 * Shows the log leaving-message layout; init does nothing, so the screen displays only what that
 * layout defines.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.os.Bundle;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;

public class LogLeavingMessage extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_log_leaving_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
