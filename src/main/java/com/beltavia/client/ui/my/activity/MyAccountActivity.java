/*
 * Shows the account page with the stored mobile number and routes taps on its rows. Only the
 * account security row opens another screen. Views arrive through the generated binding, which
 * also forwards all three row clicks to onClick, and the top bar's left button closes the page.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.SPUtils;

public class MyAccountActivity extends BaseActivity implements Topbar.TopbarClickListener{

    @BindView(R.id.topbar_myAccount)
    Topbar topbar;
    @BindView(R.id.iv_head_myAccount)
    ImageView ivHeadMyAccount;
    @BindView(R.id.tv_customerName_myAccount)
    TextView tvCustomerNameMyAccount;
    @BindView(R.id.tv_customerName_value_myAccount)
    TextView tvCustomerNameValueMyAccount;
    @BindView(R.id.tv_mobileName_myAccount)
    TextView tvMobileNameMyAccount;
    @BindView(R.id.tv_mobile_value_myAccount)
    TextView tvMobileValueMyAccount;
    @BindView(R.id.ll_customer_myAccount)
    RelativeLayout llCustomerMyAccount;
    @BindView(R.id.tv_mypackage_myAccount)
    TextView tvMypackageMyAccount;
    @BindView(R.id.tv_account_security_myAccount)
    TextView tvAccountSecurityMyAccount;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //标题
        topbar.setListener(this);
        // The saved mobile number, or an empty string if none was stored, fills both the name
        // value field and the mobile value field.
        String mobile = (String) SPUtils.get(this,"mobile","");
        tvCustomerNameValueMyAccount.setText(mobile);
        tvMobileValueMyAccount.setText(mobile);
    }

    @OnClick({R.id.ll_customer_myAccount, R.id.tv_mypackage_myAccount,
                R.id.tv_account_security_myAccount})
    public void onClick(View view) {
        // The other two ids are bound and reach this switch, but their branches are empty.
        switch (view.getId()) {
            case R.id.ll_customer_myAccount://客户经理

                break;
            case R.id.tv_account_security_myAccount://修改登录密码
                jumpPage(RevisePasswordActivity.class);
                break;
            case R.id.tv_mypackage_myAccount:

                break;
        }
    }

    /**
     * 条转
     * @param cls
     */
    void jumpPage(Class<? extends BaseActivity> cls) {
        // Accepts only BaseActivity subclasses and starts them with no extras.
        startActivity(new Intent(this, cls));
    }

    @Override
    public void leftClick() {
        // Closes through the base helper using the runtime class, so a subclass closes itself as
        // well.
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the start and end are paired.
        StatisticsManager.getInstance().onPageStart("我的账户");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("我的账户");
    }
}
