/*
 * Displays a single service-flow image beneath a top bar whose left button closes the screen, and
 * reports the page to StatisticsManager while it is visible. init sets this activity as the top
 * bar listener and loads the drawable through ImageLoader. onResume and onPause bracket each visit
 * with start and end calls under one page label.
 */
package com.beltavia.client.ui.home.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

public class ServiceFlowActivity extends BaseActivity implements Topbar.TopbarClickListener {

    @BindView(R.id.topbar_serviceFlow)
    Topbar topbar;
    @BindView(R.id.iv_serviceFlow)
    ImageView ivServiceFlow;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_flow;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        ImageLoader.load(this, R.drawable.img_serviece_flow, ivServiceFlow);
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onPageStart("服务流程");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This label must match the one passed to onPageStart so the end pairs with its start.
        StatisticsManager.getInstance().onPageEnd("服务流程");
    }
}
