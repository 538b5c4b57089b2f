/*
 * Shows a phone-and-password login screen, validates the input, posts it to the login endpoint
 * and, on success, stores the session and profile and notifies other screens by broadcast. Text
 * watchers keep the clear and eye icons and the login button's background in step with the two
 * fields. A tap on the login button runs isLogin, which also fills the mobile and password fields
 * that the request body reads, so it must run before the post. The reply comes back through
 * onSuccess under the tag "login", the same tag used when a registration screen returns
 * credentials through onActivityResult.
 */
package com.beltavia.client.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.login.UserInfoBean;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.home.activity.QAActivity;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ToastUtil;

import okhttp3.FormBody;

public class LoginActivity extends BaseHttpActivity {

    @BindView(R.id.tv_cancle_login) TextView tvCancleLogin;
    @BindView(R.id.tv_fast_register_login) TextView tvFastRegisterLogin;
    @BindView(R.id.et_mobile_login) EditText etMobileLogin;
    @BindView(R.id.et_password_login) EditText etPasswordLogin;
    @BindView(R.id.tv_forget_password_login) TextView tvForgetPasswordLogin;
    @BindView(R.id.tv_login_login) TextView tvLoginLogin;
    /**
     * Holds the last login reply, so the runnable posted to the UI thread can read its message
     * after onSuccess has moved on.
     */
    UserInfoBean userLogin;
    @BindView(R.id.look_password) ImageView look_password;
    @BindView(R.id.remove_phone) ImageView remove_phone;
    @BindView(R.id.remove_password) ImageView remove_password;
    /**
     * Read from the "login_tag" extra; only the value "homeLogin" changes behaviour, adding one
     * broadcast after a successful login.
     */
    private String loginHome;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * Trimmed field values written by isLogin and read when the login form is built.
     */
    private String mobile, password;

    @Override
    protected void init(Bundle savedInstanceState) {
        loginHome = getIntent().getStringExtra("login_tag");
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so the near-white bar with dark
        // icons is applied only there.
        if(Build.VERSION.SDK_INT>=23){
            int statusBarColor = Color.parseColor("#FAFAFA");
            AppUtils.setStatusBarColor(this,statusBarColor);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        etPasswordLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty password hides only the eye icon; the clear icon keeps its state until
                // remove_password is tapped.
                if (editable.length() > 0){
                    remove_password.setVisibility(View.VISIBLE);
                    look_password.setVisibility(View.VISIBLE);
                }else {
                    look_password.setVisibility(View.GONE);
                }

                // The mobile text is trimmed but the password length is not, so a password of only
                // spaces still highlights the button, and isLogin then rejects it.
                if (etMobileLogin.getText().toString().trim().length() > 0 && editable.length() > 0 ) {
                    tvLoginLogin.setBackgroundResource(R.drawable.back_cor_main_color);
                } else {
                    tvLoginLogin.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });

        etMobileLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown here but never hidden by this watcher; only the
                // remove_phone click hides it.
                if (editable.length() > 0){
                    remove_phone.setVisibility(View.VISIBLE);
                }

                // Same highlight rule as the password watcher, so both fields must be non-empty
                // whichever one changed last.
                if (etPasswordLogin.getText().toString().trim().length() > 0 && editable.length() > 0) {
                    tvLoginLogin.setBackgroundResource(R.drawable.back_cor_main_color);
                } else {
                    tvLoginLogin.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });
    }

    @OnClick({R.id.remove_phone, R.id.remove_password, R.id.tv_cancle_login, R.id.tv_fast_register_login,
            R.id.tv_forget_password_login, R.id.tv_login_login, R.id.ll_back,R.id.look_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remove_phone:
                etMobileLogin.setText("");
                remove_phone.setVisibility(View.GONE);
                break;

            case R.id.remove_password:
                etPasswordLogin.setText("");
                remove_password.setVisibility(View.GONE);
                break;
            // Only hides the soft keyboard; the screen stays open.
            case R.id.ll_back:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.tv_cancle_login:
                finishActivities(getClass());
                exit(true);
                break;
            // Tag 1 with request code 1 opens registration; tag 2 with code 2 opens password
            // recovery, whose result onActivityResult ignores.
            case R.id.tv_fast_register_login:
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                registerIntent.putExtra("tag", 1);
                startActivityForResult(registerIntent,1);
                break;
            case R.id.tv_forget_password_login:
                Intent forgetPasswordIntent = new Intent(this, RegisterActivity.class);
                forgetPasswordIntent.putExtra("tag", 2);
                startActivityForResult(forgetPasswordIntent, 2);
                break;
            case R.id.look_password:
                // islook true means the password is shown, so this branch masks it again and swaps
                // the icon back.
                if(islook){
                    look_password.setImageResource(R.drawable.icon_yincangmima);
                    islook = false;
                    etPasswordLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    look_password.setImageResource(R.drawable.icon_eye);
                    islook = true;
                    etPasswordLogin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_login_login:
                // With both trimmed fields non-empty, only the phone-format check in isLogin can
                // still fail on this path.
                if (etMobileLogin.getText().toString().trim().length() > 0 && etPasswordLogin.getText().toString().trim().length() > 0) {
                    if (isLogin()) {

                        // The built FormBody is thrown away; post_request receives the builder
                        // itself.
                        FormBody.Builder formBuilder = new FormBody.Builder();
                        formBuilder.add("cellphone_no", mobile)
                                .add("password", password)
                                .build();

                        post_request(this, Api.URL_Y + "api/login", "login", UserInfoBean.class, formBuilder);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which is toasted: empty phone, phone that
     * fails isChinaPhoneLegal, then empty password. The fields are stored even when a check fails.
     */
    private boolean isLogin() {
        mobile = etMobileLogin.getText().toString().trim();
        password = etPasswordLogin.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showError(this, "请输入手机号");
            return false;
        }
        if (!AppUtils.isChinaPhoneLegal(mobile)) {
            ToastUtil.showError(this, "请检查手机号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showError(this, "请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int key_code, KeyEvent event) {
        switch (key_code) {
            case KeyEvent.KEYCODE_BACK:
                exit(true);
                break;
        }
        return false;
    }

    @Override
    public void onSuccess(String tag, Object t) {
        if (tag.equals("login")) {
            userLogin = (UserInfoBean) t;

            // A non-zero meta code is a rejected login; its message is toasted through
            // runOnUiThread so it shows on the main thread whichever thread calls onSuccess.
            if (userLogin.getMeta().getCode() != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, (CharSequence) userLogin.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                     /*
                增加umeng推送别名
                 */
                PushAgent mPushAgent = null;
                        mPushAgent = PushAgent.getInstance(this);
                String rid = mPushAgent.getRegistrationId();
                Log.e("LoginActivity", "onSuccess(LoginActivity.java:151)rid="+rid);
                // The push alias is the user id under type "VLJZ"; any exception here, such as a
                // null in the getter chain, is printed and the login still completes.
                try {
                    String alias = userLogin.getData().getVssUser().getUser().getId();
                            mPushAgent.addAlias(alias, "VLJZ", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean issuccess, String message) {
                                    Log.e("LoginActivity", "onMessage(LoginActivity.java:149)issuccess"+issuccess+"message="+message);
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // This chain is not guarded, so a reply missing data, vssUser or user throws from
                // here on.
                UserInfoBean.DataBean.VssUserBean.UserBean userdada =
                        userLogin.getData().getVssUser().getUser();
                SignleBean.getInstance().setVssuserinfo(userdada);

                SPUtils.put(this, "token", userLogin.getData().getVssUser().getToken());
                SPUtils.put(this, "is_login", true);
                // An empty isIm from the server is stored as "N".
                SPUtils.put(this, "is_im", TextUtils.isEmpty(userdada.getIsIm())?"N":userdada.getIsIm());
                SPUtils.put(this, "im_password", userdada.getImPassword());
                SPUtils.put(this, "user_id", userdada.getId());
                SPUtils.put(this, "name", userdada.getName());
                SPUtils.put(this, "mobile", userdada.getPhone());

                // Optional fields are written only when present, so an earlier stored value
                // survives a reply that omits them.
                if(userdada.getIsQuestion() != null){
                    SPUtils.put(this,"is_question",userdada.getIsQuestion());
                }

                if(userdada.getBirthday() != null){
                    SPUtils.put(this,"birthday",userdada.getBirthday());
                }
                if(userdada.getPhotoUrl() != null) {
                    SPUtils.put(this,"photo_url",userdada.getPhotoUrl());
                }

                if(userdada.getSex() != null) {
                    SPUtils.put(this,"sex",userdada.getSex());
                }

                // Asks listening screens to reload both message lists now that a user is signed
                // in.
                sendBroadcast(new Intent("com.beltavia.client.getmymessagelist"));
                sendBroadcast(new Intent("com.beltavia.client.getmessagelist"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.makeLongText(LoginActivity.this, "登录成功");
                    }
                });

                    Intent intentProject = new Intent();
                    intentProject.setAction("com.beltavia.client.addproject");
                    intentProject.putExtra("login","login");
                    sendBroadcast(intentProject);

                // Home is brought back first, so QAActivity, when started, opens above it.
                backToHomeActivity();

                if(userdada.getIsQuestion() != null) {
                    // Only an explicit "N" opens the questionnaire; null or any other value skips
                    // it.
                    if (userdada.getIsQuestion().equals("N")) {
                        startActivity(new Intent(this, QAActivity.class));
                    }
                }

                if("homeLogin".equals(loginHome)){
                    sendBroadcast(new Intent("com.loginhometag.num"));
                }

                    finishActivities(this.getClass());
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, (CharSequence) msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause share one page name, so each visible period is
        // recorded as one view.
        StatisticsManager.getInstance().onPageStart("登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("登录");
    }

    /**
     * False means the password is masked, matching the field's state when the screen opens.
     */
    boolean islook = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as from backing out of the registration screen, leaves the screen
        // unchanged.
        if(data == null){
            return;
        }
        // Registration that returns result code 1 hands back its credentials, which are posted at
        // once without going through isLogin.
        if(resultCode == 1 && requestCode == 1){
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("cellphone_no", data.getStringExtra("cellphone_no"))
                    .add("password", data.getStringExtra("password"))
                    .build();

            post_request(this, Api.URL_Y + "api/login", "login", UserInfoBean.class, formBuilder);
        }
    }
}
