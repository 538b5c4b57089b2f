/*
 * Lists signing entries in a RecyclerView and opens a verification-code popup when any row is
 * tapped. The list is filled with six fixed strings, and every row opens the same popup. The popup
 * dims the activity window to half alpha and lets the user enter a four-character code, start a
 * one-minute resend countdown, submit or close; the dismiss listener restores full alpha. The
 * window, code view, resend button and timer are fields shared by showPopwindow, MyCountDownTimer
 * and onDestroy, and each new popup replaces the earlier references.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.customview.VerificationCodeView;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.ui.my.adapter.ocr.SignAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.MD5;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseHttpActivity implements Topbar.TopbarClickListener {
    @BindView(R.id.sign_rv)
    RecyclerView sign_rv;
    @BindView(R.id.topbar_sign)
    Topbar topbar;
    SignAdapter adapter;
    VerificationCodeView verificationCodeView;
    MD5 md5 = new MD5();
    /**
     * Replaced each time showPopwindow runs; the close button dismisses whichever popup is stored
     * here.
     */
    PopupWindow window;
    /**
     * Resend button of the latest popup; MyCountDownTimer updates its label and state through this
     * field.
     */
    TextView request_code;
    /**
     * Timer from the last resend tap, kept so onDestroy can cancel it.
     */
    MyCountDownTimer mCountDownTimer;

    @Override
    protected void init(Bundle save) {
        topbar.setListener(this);
        sign_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SignAdapter();
        sign_rv.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("1");
        list.add("2");
        list.add("3");

        // The click listener ignores the position, so all six rows open the same popup.
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                showPopwindow();
            }
        });

    }

    /**
     * 发送验证码窗口
     */

    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.popupwindow_sign, null);
        // Full width and content height; showAtLocation with CENTER places it in the middle of the
        // decor view.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the code input inside the popup can receive keyboard input.
        window.setFocusable(true);
        // 设置PopupWindow的动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style2);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity window while the popup is shown; the dismiss listener set below puts
        // the alpha back to 1.
        backgroundAlpha(0.5f);

        verificationCodeView = (VerificationCodeView) contentView.findViewById(R.id.icv);
        verificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The keyboard is hidden only once four characters are entered; shorter input
                // leaves it open.
                if (verificationCodeView.getInputContent().length() == 4) {
                    //这里就直接用系统的api了
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
                }

            }

            @Override
            public void deleteContent() {

            }
        });


        request_code = (TextView) contentView.findViewById(R.id.request_code);
        request_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 60001 ms rather than 60000 because the first tick fires right after start with
                // about 60001 ms left, so 60001 / 1000 shows 60 before 59, 58 and so on. The
                // button stays disabled until onFinish, so each popup starts only one timer from
                // here.
                mCountDownTimer = new MyCountDownTimer(60001, 1000);
                mCountDownTimer.start();
                //设置不可点击
                view.setEnabled(false);
                request_code.setBackgroundResource(R.drawable.comment_btn_bor_nor);
                request_code.setTextColor(Color.parseColor("#C7C7CD"));
            }
        });
        // 设置按钮的点击事件
        TextView button = (TextView) contentView.findViewById(R.id.pop_sign_commit);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Submitting only shows the entered code in a toast, and the popup stays open.
                Toast.makeText(SignActivity.this, "code = " + verificationCodeView.getInputContent(), Toast.LENGTH_SHORT).show();
            }
        });
        TextView pop_sign_close = (TextView) contentView.findViewById(R.id.pop_sign_close);
        pop_sign_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        //监听消失
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置屏幕背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha is set on the activity window's attributes: 0.5 dims the whole screen behind the
        // popup and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sign;
    }

    @Override
    public void leftClick() {
        finishActivities(SignActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onSuccess(String tag, Object object) {

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * 重新获取验证码的倒计时
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can still arrive while the activity is finishing, and the views are left alone
            // then. The division truncates, so 45999 ms shows 45.
            if (!isFinishing()) {
                request_code.setText((millisUntilFinished / 1000) + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            // Reverses the enabled state, background and text colour that the resend click
            // changed.
            if (!isFinishing()) {
                request_code.setEnabled(true);
                request_code.setText("重新获取");
                request_code.setBackgroundResource(R.drawable.comment_btn_bor_sel);
                request_code.setTextColor(Color.parseColor("#B4A078"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks; onFinish is then called directly, but it resets the button
        // only if the activity is not finishing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }
}
