/*
 * Runs one screen for both new-account registration and password reset, chosen by the integer
 * "tag" extra read in init. Three text watchers change the submit button's background whenever
 * phone, code and password all have text. onClick drives the rest: the SMS code button starts a
 * MyCountDownTimer and calls requestCode, a dialog offers a voice code instead, and the submit
 * button runs isRegister, which copies the inputs into the mobile, code and password fields before
 * rqeuestRegister or requestRetrivePassword posts them. Each request passes a string tag to
 * post_request, and onSuccess switches on that same tag to show the outcome.
 */
package com.beltavia.client.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.login.RegisterBean;
import com.beltavia.client.data.login.RetirvepasswordBean;
import com.beltavia.client.data.login.UserInfoBean;
import com.beltavia.client.data.my.ocr.VerificationCodeBean;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.MD5;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.utils.costomdialog.CommomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;

/**
 * 注册界面+忘记密码
 */
public class RegisterActivity extends BaseHttpActivity {
    @BindView(R.id.topbar_register)
    Topbar topbar;//顶部
    @BindView(R.id.et_mobile_register)
    EditText etMobileRegister;//手机号输入框
    @BindView(R.id.register_remove_phone)
    ImageView register_remove_phone;//删除手机号
    @BindView(R.id.tv_return_register)
    TextView tvReturnRegister;//返回受邀按钮
    @BindView(R.id.et_msg_register)
    EditText etMsgRegister;//验证马输入框
    @BindView(R.id.et_password_register)
    EditText etPasswordRegister;//密码输入框
    @BindView(R.id.register_look_password)
    ImageView register_look_password;//查看密码
    @BindView(R.id.register_remove_password)
    ImageView register_remove_password;//删除密码
    @BindView(R.id.tv_next_register)
    TextView tvNextRegister;//注册按钮
    @BindView(R.id.tv_verification_code_register)
    TextView tvVerificationCodeRegister;//获取验证码
    @BindView(R.id.tv_userAgreement)
    TextView tvUserAgreement;//用户协议
    /**
     * Opens the voice-code confirmation dialog in onClick.
     */
    @BindView(R.id.register_huoquyanzhengma)
    TextView register_huoquyanzhengma;
    @BindView(R.id.shu)
    TextView shu;

    /**
     * Any value other than 1 or 2 leaves the default titles in place, sends code requests and
     * analytics down the reset path, and makes the submit button do nothing.
     */
    private int tag = -1;//值==1时注册业务，值==2时找回密码业务
    private MyCountDownTimer mCountDownTimer;//获取验证码计时器
    /**
     * Filled only by isRegister at submit time; onSuccess later returns mobile and password from
     * here, so they hold what was submitted rather than the current field text.
     */
    private String mobile, code, password;//手机号，验证码，密码

    /**
     * True while the password is shown as plain text; flipped by the eye icon in onClick.
     */
    boolean islook = false;
    RegisterBean registerBean;
    RetirvepasswordBean retiveBean;
    UserInfoBean userLogin;
    MD5 md = new MD5();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives -1, which is handled like any tag other than 1 or 2.
        tag = getIntent().getIntExtra("tag", -1);
        // The light status bar flag needs API 23, so the pale bar colour and dark icons are
        // applied only from Marshmallow on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppUtils.setStatusBarColor(this, Color.parseColor("#FAFAFA"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Underlines the agreement text so it reads as a link; anti-aliasing keeps the underlined
        // glyphs smooth.
        tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserAgreement.getPaint().setAntiAlias(true);

        etMobileRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone field alone decides whether its clear icon shows and whether the code
                // button gets the active background; the button stays clickable either way,
                // because empty input is rejected on click.
                if (s.length() > 0) {
                    register_remove_phone.setVisibility(View.VISIBLE);
                    tvVerificationCodeRegister.setBackgroundResource(R.drawable.back_cor_main_color);

                } else {
                    tvVerificationCodeRegister.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                    register_remove_phone.setVisibility(View.GONE);
                }
                // The submit button looks active only when all three fields have text; the other
                // two fields are trimmed but the changed one is not, so a phone made only of
                // spaces still counts here. The other two watchers repeat this test with their own
                // field as s.
                if (etMsgRegister.getText().toString().trim().length() > 0
                        && etPasswordRegister.getText().toString().trim().length() > 0
                        && s.length() > 0) {
                    tvNextRegister.setBackgroundResource(R.drawable.back_cor_main_color);
                } else {
                    tvNextRegister.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }

            }
        });

        etMsgRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etMobileRegister.getText().toString().trim().length() > 0
                        && etPasswordRegister.getText().toString().trim().length() > 0
                        && s.length() > 0) {
                    tvNextRegister.setBackgroundResource(R.drawable.back_cor_main_color);
                } else {
                    tvNextRegister.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });

        etPasswordRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password's eye and clear icons appear only while it has text.
                if (s.length() > 0) {
                    register_look_password.setVisibility(View.VISIBLE);
                    register_remove_password.setVisibility(View.VISIBLE);
                } else {
                    register_look_password.setVisibility(View.GONE);
                    register_remove_password.setVisibility(View.GONE);
                }
                if (etMobileRegister.getText().toString().trim().length() > 0
                        && etMsgRegister.getText().toString().trim().length() > 0
                        && s.length() > 0) {
                    tvNextRegister.setBackgroundResource(R.drawable.back_cor_main_color);
                } else {
                    tvNextRegister.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });
        //根据不同的标记设置显示不同的界面
        if (tag == 1) {
            topbar.setTitleT("注册");
            tvNextRegister.setText("快速注册");
        } else if (tag == 2) {
            topbar.setTitleT("找回密码");
            tvNextRegister.setText("确定");
        }
    }

    /**
     * Each branch stores the parsed bean in a field and does its UI work inside runOnUiThread, so
     * toasts run on the main thread whichever thread delivers the response; an unknown tag is
     * ignored.
     */
    @Override
    public void onSuccess(String tag, Object response) {
        switch (tag) {
            case "register":
                registerBean = (RegisterBean) response;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (registerBean != null) {
                            //注册成功，返回账号密码登录
                            if (registerBean.getMeta().getCode() == 0) {
                                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // Result code 1 carries the submitted phone and password under
                                // "cellphone_no" and "password" back to the starting activity, if
                                // it asked for a result.
                                intent.putExtra("cellphone_no", mobile);
                                intent.putExtra("password", password);
                                setResult(1, intent);
                                finishActivities(RegisterActivity.class);
                            } else {
                                Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
                break;
            case "retrive_password":
                retiveBean = (RetirvepasswordBean) response;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (retiveBean != null) {
                            // A reset success shows a toast and passes this class to
                            // finishActivities without setting any result, unlike registration.
                            if (retiveBean.getMeta().getCode() == 0) {
                                Toast.makeText(RegisterActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                finishActivities(RegisterActivity.class);
                            } else {
                                Toast.makeText(RegisterActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                break;
            case "yzm":
                // Kept in the bean field because the Runnable reads it later; a null response
                // skips the toast entirely.
                bean = (VerificationCodeBean) response;
                if (bean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For a non-zero code, the server's own message is shown instead of a
                            // fixed text.
                            if (bean.getMeta().getCode().equals("0")) {
                                Toast.makeText(RegisterActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RegisterActivity.this, bean.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            default:

                break;
        }

    }

    @Override
    public void onError(String e) {
        Toast.makeText(RegisterActivity.this, e, Toast.LENGTH_SHORT).show();
    }

    /**
     * One handler serves all nine bound views, told apart by id.
     */
    @OnClick({R.id.re_back, R.id.tv_next_register, R.id.tv_return_register, R.id.tv_verification_code_register, R.id.tv_userAgreement, R.id.register_look_password, R.id.register_remove_password, R.id.register_remove_phone, R.id.register_huoquyanzhengma})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_back:
                // This case only hides the soft keyboard for this view's window; it does not close
                // the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.register_huoquyanzhengma:
                // Voice code: once the dialog is confirmed, the raw phone text is sent with
                // channel "voice" and a type of "register" for tag 1, otherwise "resetpw". Unlike
                // the SMS button, there is no format check and no countdown.
                new CommomDialog(RegisterActivity.this,
                        R.style.dialog, "我们将以电话形式告知您验证码，请注意接听", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            String mobile = etMobileRegister.getText().toString();
                            if (!TextUtils.isEmpty(mobile)) {
                                if (tag == 1) {
                                    requestCode(mobile, "voice", "register");
                                } else {
                                    requestCode(mobile, "voice", "resetpw");
                                }
                            } else {
                                Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    }
                }).setPositiveButton("现在接听").setTitle("语音验证码").show();
                break;
            case R.id.register_look_password:
                // The hidden state uses the text class with the password variation, and the shown
                // state uses the visible-password variation, so the typed text becomes readable.
                if (islook) {
                    register_look_password.setImageResource(R.drawable.icon_yincangmima);
                    islook = false;
                    etPasswordRegister.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    register_look_password.setImageResource(R.drawable.icon_eye);
                    islook = true;
                    etPasswordRegister.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.register_remove_password:
                // Clearing the text fires the password watcher, which hides both password icons
                // and resets the submit button's background.
                etPasswordRegister.setText("");
                break;
            case R.id.register_remove_phone:
                // Clearing the text fires the phone watcher, which hides the clear icon and resets
                // both buttons' backgrounds.
                etMobileRegister.setText("");
                break;
            case R.id.tv_return_register:
                finishActivities(this.getClass());
                break;
            case R.id.tv_verification_code_register: {
                // An empty phone returns silently; a number that AppUtils.isChinaPhoneLegal
                // rejects shows an error, and in both cases no timer or request starts.
                String mobile = etMobileRegister.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }

                if (!AppUtils.isChinaPhoneLegal(mobile)) {
                    ToastUtil.showError(RegisterActivity.this, "请检查手机号");
                    return;
                }
                //开启倒计时，获取验证码的提示
                mCountDownTimer = new MyCountDownTimer(60001, 1000);
                // The extra millisecond keeps the first label at 60: onTick fires right after
                // start with just under 60001 ms left, and that divided by 1000 is 60, where 60000
                // would give 59. The button stays disabled until onFinish, so taps cannot start a
                // second timer or request.
                mCountDownTimer.start();
                tvVerificationCodeRegister.setEnabled(false);
                // The code type is "register" for tag 1 and "resetpw" otherwise.
                if (tag == 1) {
                    //上传验证码
                    requestCode(mobile, "sms", "register");
                } else {
                    requestCode(mobile, "sms", "resetpw");
                }
                break;
            }
            case R.id.tv_userAgreement:
                //跳转用户协议页面
                Intent intent = new Intent(RegisterActivity.this, UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next_register:
                //点击注册或确定
                boolean isRegister = isRegister();
                // isRegister has just copied the three inputs into the mobile, code and password
                // fields, which the requests below and onSuccess read.
                if (isRegister) {
                    Map<String, String> map = new HashMap<>();
                    map.put("code", code);
                    map.put("password", password);
                    if (tag == 1) {
                        map.put("loginName", mobile);
                        //请求注册
                        rqeuestRegister(mobile, password, code);
                    } else if (tag == 2) {
                        map.put("phone", mobile);
                        //请求重置密码
                        requestRetrivePassword(mobile, password, code);
                    }
                }
                break;
        }
    }

    /**
     * 判断注册想信是否填写完整
     *
     * @return
     */
    private boolean isRegister() {
        // The raw, untrimmed text is copied into the shared fields before any check, so those
        // fields change even when validation fails.
        mobile = etMobileRegister.getText().toString();
        code = etMsgRegister.getText().toString();
        password = etPasswordRegister.getText().toString();
        // Any empty field returns false with no message, so an incomplete form makes the submit
        // tap do nothing and the emptiness messages below are not reached; with all three fields
        // filled, only the phone-format check can still fail.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showError(RegisterActivity.this, "请输入手机号");
            return false;
        }
        if (!AppUtils.isChinaPhoneLegal(mobile)) {
            ToastUtil.showError(RegisterActivity.this, "请检查手机号");
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.showError(RegisterActivity.this, "请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showError(RegisterActivity.this, "请输入密码");
            return false;
        }
        return true;
    }

    /**
     * 倒计时
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both callbacks leave the views alone once the activity is finishing.
            if (!isFinishing()) {
                // Whole seconds left, truncated: 59999 ms shows 59.
                tvVerificationCodeRegister.setText(millisUntilFinished / 1000 + "秒后重发");
            }

        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                // Re-enables the code button that onClick disabled when the countdown started.
                tvVerificationCodeRegister.setEnabled(true);
                tvVerificationCodeRegister.setText("重新获取");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks; the explicit onFinish then runs the reset path, whose
        // isFinishing check skips the views when the activity is finishing; nulling drops the
        // timer reference.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }

    protected void onResume() {
        super.onResume();
        // The page name follows tag, with every value except 1 counted as the reset page; onPause
        // uses the same test, so start and end calls pair up.
        if (tag == 1) {
            StatisticsManager.getInstance().onPageStart("注册");
        } else {
            StatisticsManager.getInstance().onPageStart("找回密码");
        }
    }

    protected void onPause() {
        super.onPause();
        if (tag == 1) {
            StatisticsManager.getInstance().onPageEnd("注册");
        } else {
            StatisticsManager.getInstance().onPageEnd("找回密码");
        }
    }
    /**
     * Used by requestCode for both the nonce hash and the signature.
     */
    MD5 md5=new MD5();
    //获取验证码
    VerificationCodeBean bean;

    /**
     * Posts a verification-code request with channel "sms" or "voice" and type "register" or
     * "resetpw", signed with an MD5 over the sorted parameters; the reply reaches onSuccess under
     * the tag "yzm".
     */
    public void requestCode(String phone, final String channel, String type) {
        final int timeStamp = AppUtils.getSecondTimestampTwo(new Date());
        // The timestamp string is sent as is under "timestamp", and its MD5 is sent as "nonce", in
        // both the signed map and the form.
        String nonce = "" + timeStamp;

        //拼接参数，不包括sign和key
        Map<String, String> params_top = new HashMap();
        params_top.put("cellphone_no", phone);
        params_top.put("channel", channel);
        params_top.put("type", type);
        params_top.put("nonce", md5.MD5Encode(nonce));
        params_top.put("timestamp", nonce);
        String sign = "";
        //对key进行排序
        Set<String> set = params_top.keySet();
        List<String> list = new ArrayList<>(set);
        // Natural String order sorts the keys as cellphone_no, channel, nonce, timestamp, type, so
        // the string built next reads like
        // "cellphone_no=<phone>&channel=sms&nonce=<hash>&timestamp=<ts>&type=register&", and the
        // key part is appended after the trailing ampersand.
        Collections.sort(list);
        //将参数拼接起来
        for (int i = 0; i < list.size(); i++) {
            sign = sign + list.get(i) + "=" + params_top.get(list.get(i)) + "&";
        }
        //加上key得出最终的sign
        sign = sign + "key=YOUR_SIGN_KEY";
        // The final sign is the MD5 of that whole string, key part included.
        sign = md5.MD5Encode(sign);
        FormBody.Builder builder = new FormBody.Builder();
        // The form repeats the five signed values plus sign, so any parameter added or changed
        // must be changed in both places.
        builder.add("cellphone_no", phone)
                .add("channel", channel)
                .add("type", type)
                .add("nonce", md5.MD5Encode(nonce))
                .add("timestamp", nonce)
                .add("sign", sign)
                .build();
        // post_request receives the builder itself, and the tag "yzm" selects the matching branch
        // in onSuccess.
        post_request(RegisterActivity.this, Api.URL_Y + "api/msg-vcode", "yzm", VerificationCodeBean.class, builder);
    }

    /**
     * 注册请求
     *
     * @param cellphone_no
     * @param password
     * @param vcode
     */
    public void rqeuestRegister(String cellphone_no, String password, String vcode) {
        // Sends the password as typed, with agree fixed to 1, a fixed app version string, and the
        // device model and OS release from Build; the tag "register" routes the reply to
        // onSuccess.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("agree", "1")
                .add("cellphone_no", cellphone_no)
                .add("password", password)
                .add("vcode", vcode)
                .add("appVersion", "2.9.1")
                .add("model", Build.MODEL)// 手机型号
                .add("phoneVersion", Build.VERSION.RELEASE)
                .build();
        post_request(RegisterActivity.this, Api.URL_Y + "register", "register", RegisterBean.class, builder);
    }


    /**
     * 请求重置密码。
     */
    public void requestRetrivePassword(String phone, String password, String vcode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cellphone_no", phone)
                .add("password", password)
                .add("vcode", vcode)
                .build();
        // The tag "retrive_password" must match the onSuccess case spelling exactly, or the reply
        // is ignored.
        post_request(RegisterActivity.this, Api.URL_Y + "forgot/modify", "retrive_password", RetirvepasswordBean.class, builder);
    }
}
