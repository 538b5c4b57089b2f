/*
 * Screen that only supplies its layout, activity_add_project, to BaseActivity; its init hook
 * ignores the saved state.
 */
package com.beltavia.client.ui.myHome.activity;

import android.os.Bundle;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;

public class AddProjectActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_project;
    }

}
