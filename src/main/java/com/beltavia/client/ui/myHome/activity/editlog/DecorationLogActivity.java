/*
 * Supplies the activity_decoration_log layout id to BaseActivity and leaves init empty, so this
 * screen adds no behavior of its own.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.os.Bundle;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;

/**
 * 撰写日志
 */

public class DecorationLogActivity  extends BaseActivity{

    @Override
    protected int getLayoutID() {
        return R.layout.activity_decoration_log;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
