/*
 * Drives an SMS code step for a contract. init reads contractId and titleName, wires the views,
 * then getPhone fills and locks the phone field. Tapping the resend text starts a 60-second
 * countdown and calls sendAuthCode, whose result either stores the id and verifyKey in
 * sendMessageBean or, on a non-"0" code, moves to AuthenticationFailActivity. Submit runs
 * verificateCode, which needs a typed code and a stored sendMessageBean and on success opens
 * ContractPdfActivity. A shared progress dialog is managed by initDialog, showLoading and
 * cancelLoading, and onDestroy stops the timer.
 */
package com.beltavia.client.ui.my.activity.authentication;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.beltavia.client.R;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.auth.PhoneBean;
import com.beltavia.client.data.auth.SendMessageBean;
import com.beltavia.client.model.loader.AuthLoader;
import com.beltavia.client.model.my.impl.SendAuthCodeModel;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.my.activity.ocr.ContractPdfActivity;
import com.beltavia.client.ui.widget.Topbar;

import java.util.HashMap;

import rx.functions.Action1;

public class MessageAuthenticationActivity extends BaseActivity {

    @BindView(R.id.topbar_aboutWe)
    Topbar topbarAboutWe;
    @BindView(R.id.et_mobile_register)
    EditText etMobileRegister;
    @BindView(R.id.tv_verification_code_register)
    TextView tvVerificationCodeRegister;
    @BindView(R.id.et_msg_register)
    EditText etMsgRegister;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private SendAuthCodeModel sendAuthCodeModel;
    /**
     * Set only by a successful sendAuthCode; verificateCode refuses to run while it is null, so a
     * code must be requested before submitting.
     */
    private SendMessageBean sendMessageBean;
    /**
     * Replaced on each resend tap; onDestroy cancels whichever timer is current.
     */
    private MyCountDownTimer mCountDownTimer;
    private String contractId;
    private String titleName;
    private Dialog dialog;
    private AuthLoader authLoader;
    /**
     * Phone number from getPhone; in the shown code it is only displayed and is not sent by any
     * request.
     */
    private String mobile;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message_authentication;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        topbarAboutWe.setListener(new Topbar.TopbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The submit background only reflects whether the code field is empty; submit stays
        // clickable either way, and verificateCode checks the length itself.
        etMsgRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.back_cor_main_color_1));
                } else {
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.back_cor_main_color_nor_1));
                }
            }
        });

        // Starts the countdown before the request and disables the text so it can't be tapped
        // again until onFinish re-enables it; a request error does not stop the countdown.
        tvVerificationCodeRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //每隔1000ms回调onTick()，从60 -> 0 结束并回调onFinish()
                mCountDownTimer = new MyCountDownTimer(60 * 1000 + 1, 1000);
                // The total is 60001 ms, and onTick shows millisUntilFinished / 1000 with integer
                // division, so 60001 ms left reads 60 and 59999 ms left reads 59.
                mCountDownTimer.start();
                sendAuthCode();
                tvVerificationCodeRegister.setEnabled(false);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                verificateCode();
            }
        });

        // Both loaders are created after the listeners and before getPhone; the click handlers use
        // them only later, on user taps.
        sendAuthCodeModel = new SendAuthCodeModel();
        authLoader = new AuthLoader();
        getPhone();
    }

    /**
     * Fetches the phone number linked to contractId. A non-empty number is written into the field,
     * which is then made non-focusable and cursorless so it can't be edited; an empty number
     * leaves the field editable. Request errors only show a toast.
     */
    private void getPhone() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contractId", contractId);
        authLoader.getPhone(params).subscribe(new Action1<HttpResult<PhoneBean>>() {
            @Override
            public void call(HttpResult<PhoneBean> phoneBeanHttpResult) {

                // Only an exact "0" counts as success here.
                if (phoneBeanHttpResult.getReturncode().equals("0")) {
                    mobile = phoneBeanHttpResult.getResult().getMobile();
                    if (mobile.length() > 0) {
                        etMobileRegister.setText(mobile);
                        etMobileRegister.setCursorVisible(false);// 设置输入框中的光标不可见
                        etMobileRegister.setFocusable(false);// 无焦点
                        etMobileRegister.setTextIsSelectable(false);
                    }
                } else {
                    Toast.makeText(mContext, phoneBeanHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                Toast.makeText(mContext, "获取手机号异常:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send a code for contractId. No dialog is shown here, yet both outcomes
     * call cancelLoading, which dismisses only a dialog that exists and is showing.
     */
    private void sendAuthCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contractId", contractId);
        sendAuthCodeModel.sendAuthCode(params).subscribe(new Action1<HttpResult<SendMessageBean>>() {
            @Override
            public void call(HttpResult<SendMessageBean> sendMessageBeanHttpResult) {
                if (sendMessageBeanHttpResult.getReturncode().equals("0")) {
                    Logger.d("");
                    sendMessageBean = sendMessageBeanHttpResult.getResult();
                } else {
                    // Any non-"0" code leaves this screen for AuthenticationFailActivity, passing
                    // contractId and titleName on.
                    Intent intent = new Intent(MessageAuthenticationActivity.this, AuthenticationFailActivity.class);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("titleName", titleName);
                    startActivity(intent);
                    Logger.d("失败:" + sendMessageBeanHttpResult.getMessage());
                    Toast.makeText(mContext, sendMessageBeanHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                cancelLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                // A request error keeps the screen and the running countdown, and sendMessageBean
                // keeps any earlier value.
                cancelLoading();
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void verificateCode() {
        initDialog(MessageAuthenticationActivity.this);
        String msgCode = etMsgRegister.getText().toString();
        if (msgCode.length() == 0) {
            cancelLoading();
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (sendMessageBean == null) {

            cancelLoading();
            Toast.makeText(mContext, "请重新获取验证码!", Toast.LENGTH_SHORT).show();
            return;
        }
        // id and verifyKey come from the last successful sendAuthCode and are paired with the
        // typed code; a newer successful request replaces them.
        params.put("id", sendMessageBean.getId());
        params.put("vcode", msgCode);
        params.put("verifyKey", sendMessageBean.getVerifyKey());
        authLoader.verificateCode(params).subscribe(new Action1<HttpResult<Object>>() {
            @Override
            public void call(HttpResult<Object> objectHttpResult) {

                // A "0" code moves to ContractPdfActivity and closes this screen, "1" shows the
                // server message, and any other code only dismisses the dialog.
                if (objectHttpResult.getReturncode().equals("0")) {
                    Intent intent = new Intent(MessageAuthenticationActivity.this, ContractPdfActivity.class);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("titleName", titleName);
                    startActivity(intent);
                    finish();

                } else if ("1".equals(objectHttpResult.getReturncode())) {
                    Toast.makeText(mContext, objectHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
                cancelLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                cancelLoading();
                Toast.makeText(mContext, "网络异常:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 如果开启了定时器则取消定时器
        if (null != mCountDownTimer) {

            mCountDownTimer.cancel();
            // cancel stops further ticks; onFinish is then called by hand, and its isFinishing
            // check skips the UI update when the activity is finishing.
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }

    /**
     * On the main thread it inflates the progress layout, starts the rotation animation on its
     * image, stores a new Dialog in the shared field and shows it.
     */
    public void initDialog(Context mContext) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress_net, null);
            ImageView image_progress = (ImageView) dialogView.findViewById(R.id.image_progress);

            dialog = new Dialog(mContext, R.style.loading_dialog);
            dialog.setContentView(dialogView);

            //设置旋转动画
            Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
            image_progress.startAnimation(operatingAnim);

            showLoading();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

    }

    /**
     * Dismisses the dialog only when it exists and is showing, posting the work to the UI thread
     * when called from another thread; a null dialog is ignored.
     */
    public void cancelLoading() {

        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Shows the dialog only when it exists and is hidden, directly on the main thread or by
     * posting otherwise; exceptions from show are caught and printed.
     */
    public void showLoading() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Inner class so the timer can reach the activity's resend view and isFinishing; it relabels
     * the view every second and re-enables it at the end.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Keeps the timer from writing to the views of an activity that is closing.
            if (!isFinishing()) {

                // The division truncates, so with 45500 ms left the label reads 45 followed by the
                // resend suffix.
                tvVerificationCodeRegister.setText((millisUntilFinished / 1000) + "秒后重发");
            }
        }

        @Override
        public void onFinish() {

            if (!isFinishing()) {//Activity在销毁中或已销毁不再执行ui操作
                tvVerificationCodeRegister.setEnabled(true);
                tvVerificationCodeRegister.setText("重新获取");
            }
        }
    }
}
