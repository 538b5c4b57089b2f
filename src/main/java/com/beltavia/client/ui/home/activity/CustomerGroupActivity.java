/*
 * Offers three customer-service buttons, each selecting a service IM account, and opens a
 * help-desk chat with that account. If the chat client already has a login, the chat opens at
 * once. Otherwise the code logs in with the mobile number and IM password stored in SPUtils and
 * opens the chat in the success callback. The screen finishes itself after every click.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.SPUtils;

public class CustomerGroupActivity extends BaseActivity implements Topbar.TopbarClickListener {
    @BindView(R.id.topbar_customer_group)
    Topbar customerGroupTopbar;

    Context context;
    /**
     * Set by the click switch before any chat intent is built; the login callback reads it later,
     * so it must stay a field.
     */
    String service_im_number;

    @Override
    protected int getLayoutID() {
        return R.layout.customer_group;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customerGroupTopbar.setListener(this);

        context = this;
    }

    @Override
    public void leftClick() {
        finishActivities(CustomerGroupActivity.class);
    }

    @Override
    public void rightClick() {
    }

    @OnClick({R.id.shouhou2, R.id.shouhou1,R.id.shouhou3})
    public void onclick(View view) {
        // The switch has no default, so a view id outside these three would keep the previously
        // chosen account.
        switch (view.getId()) {
            case R.id.shouhou1:
                service_im_number = "beltavia_tianjin01";
                break;
            case R.id.shouhou2:
                service_im_number = "beltavia_beijing01";
                break;
            case R.id.shouhou3:
                service_im_number = "beltavia_beijing02";
                break;
        }
        // If a session already exists, the login round trip is skipped and the chat opens
        // directly.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Log.e("MyFragment", "onClick(MyFragment.java:230)" + "客服已经登录");
            Intent intent = new IntentBuilder(context)
                    .setTitleName("示例客服")
                    .setServiceIMNumber(service_im_number)
                    .setShowUserNick(true)
                    .build();
            context.startActivity(intent);

        } else {
            // The defaults apply when nothing is stored: "N" for the IM flag and empty strings for
            // the credentials.
            String is_im = (String) SPUtils.get(context, "is_im", "N");
            String mobile = (String) SPUtils.get(context, "mobile", "");
            String im_password = (String) SPUtils.get(context, "im_password", "");
            // Only the exact value "N" stops here with a toast; any other stored value triggers a
            // login attempt.
            if (is_im.equals("N")) {
                AppUtils.showToastKQ(context, "请重新登录，若无法链接客服，请拨打400-000-0000", 1);
            } else {
                // The login is asynchronous, so the chat intent is built and started in onSuccess,
                // and a failure shows the same toast as the "N" case.
                ChatClient.getInstance().login(mobile, im_password, new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.e("MainActivity", "onSuccess(MainActivity.java:29)" + "登陆成功");

                        Intent intent = new IntentBuilder(context)
                                .setTitleName("示例客服")
                                .setShowUserNick(true)
                                .setServiceIMNumber(service_im_number)
                                .build();
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.e("MainActivity", "onError(MainActivity.java:38)" + "登陆失败  " + error);
                        AppUtils.showToastKQ(context, "请重新登录，若无法链接客服，请拨打400-000-0000", 1);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            }
        }

        // Runs right after the click, without waiting for the login callback, so that callback
        // starts the chat through the context saved in the field.
        finishActivities(CustomerGroupActivity.class);
    }
}
