/*
 * Shows the user agreement text from a string resource under a top bar. init registers the
 * activity as the bar's listener, so a left tap passes this class to finishActivities while a
 * right tap does nothing. onResume and onPause report a paired page start and end to
 * StatisticsManager.
 */
package com.beltavia.client.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

/**
 * 用户协议界面
 */
public class UserAgreementActivity extends BaseActivity implements Topbar.TopbarClickListener {
    @BindView(R.id.topbar_Agreement)
    Topbar topbar;
    @BindView(R.id.tv_content_Agreement)
    TextView tvContentAgreement;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        // The full agreement comes from one string resource.
        tvContentAgreement.setText(getResources().getString(R.string.user_agreement));
    }

    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }
    protected void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onPageStart("用户详情");
    }
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("用户详情");
    }

}
