/*
 * Shows a fixed about text in a screen with a top bar and reports the page to the shared
 * statistics manager while it is visible. The text is read from a string resource each time init
 * runs. The top bar's left button closes the screen.
 */
package com.beltavia.client.ui.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

public class AboutWeActivity extends BaseActivity implements Topbar.TopbarClickListener{

    @BindView(R.id.topbar_aboutWe)Topbar topbarAboutWe;
    @BindView(R.id.tv_about_Beltavia)TextView tvAboutBeltavia;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers this activity so the top bar's buttons reach leftClick and rightClick.
        topbarAboutWe.setListener(this);
        String aboutText = getResources().getString(R.string.about_beltavia);
        tvAboutBeltavia.setText(aboutText);
    }

    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause passes the same page name to onPageEnd, so each page start is paired with an
        // end.
        StatisticsManager.getInstance().onPageStart("关于万链");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("关于万链");
    }
}
