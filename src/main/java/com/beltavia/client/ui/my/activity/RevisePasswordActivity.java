/*
 * Lets a user change their password with three fields: old, new and confirmation. Each field shows
 * its clear icon only while it has text, and the save button gets the active background only when
 * all three are filled. Tapping save runs isSave, which copies the fields into the password
 * members and validates them. If they pass, requestRestivePassword posts the old and new password
 * under the tag "modify". BaseHttpActivity then hands the parsed VerificationCodeBean to
 * onSuccess, which shows success and closes the screen when the meta code is "0", and shows a
 * failure toast otherwise.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.my.ocr.VerificationCodeBean;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ToastUtil;

import okhttp3.FormBody;

public class RevisePasswordActivity extends BaseHttpActivity implements Topbar.TopbarClickListener {
    @BindView(R.id.topbar_revise_password)
    Topbar topbar;
    @BindView(R.id.et_old_revise)
    EditText etOldRevise;
    @BindView(R.id.et_new_revise)
    EditText etNewRevise;
    @BindView(R.id.et_next_new_revise)
    EditText etNextNewRevise;
    @BindView(R.id.tv_save_revise)
    TextView tvSaveRevise;
    /**
     * Filled by isSave on each save tap and then read by onClick to build the request.
     */
    private String oldPassword;
    private String newPassword;
    private String nextNewPassword;
    @BindView(R.id.remove_ymm)
    ImageView ymm;
    @BindView(R.id.remove_xmm1)
    ImageView xmm1;

    @BindView(R.id.remove_xmm2)
    ImageView xmm2;

    @Override
    protected int getLayoutID() {
        // The layout must contain every id bound in RevisePasswordActivity_ViewBinding, otherwise
        // binding fails at startup.
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        etOldRevise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The other two fields are trimmed but this one is not, so a field holding only spaces
            // counts as filled only while it is the one being edited.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ymm.setVisibility(View.VISIBLE);
                } else {
                    ymm.setVisibility(View.GONE);
                }
                // The save button turns active only when the confirmation, new and old fields all
                // have text; every other case sets the inactive drawable.
                if (etNextNewRevise.getText().toString().trim().length() > 0) {
                    if (etNewRevise.getText().toString().trim().length() > 0) {
                        if (editable.length() > 0) {
                            tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color);
                        } else {
                            tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                        }
                    } else {
                        tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                    }
                } else {
                    tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });
        etNewRevise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Same rule as the old-password watcher, with this field's own text checked untrimmed
            // and the other two trimmed.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    xmm1.setVisibility(View.VISIBLE);
                } else {
                    xmm1.setVisibility(View.GONE);
                }
                if (etNextNewRevise.getText().toString().trim().length() > 0) {
                    if (etOldRevise.getText().toString().trim().length() > 0) {
                        if (editable.length() > 0) {
                            tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color);
                        } else {
                            tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                        }
                    } else {
                        tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                    }
                } else {
                    tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });
        etNextNewRevise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors the other two watchers, so the button state follows whichever field changed
            // last.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    xmm2.setVisibility(View.VISIBLE);
                } else {
                    xmm2.setVisibility(View.GONE);
                }
                if (etOldRevise.getText().toString().trim().length() > 0) {
                    if (etNewRevise.getText().toString().trim().length() > 0) {
                        if (s.length() > 0) {
                            tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color);
                        } else {
                            tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                        }
                    } else {
                        tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);

                    }
                } else {
                    tvSaveRevise.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });
    }


    @Override
    public void leftClick() {
        // The back button closes this screen without saving.
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }

    @OnClick({R.id.tv_save_revise, R.id.remove_ymm, R.id.remove_xmm1, R.id.remove_xmm2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_revise:
                if (isSave()) {
                    // Uses the oldPassword and newPassword that isSave has just read from the
                    // fields.
                    requestRestivePassword(oldPassword, newPassword);
                }
                break;
            case R.id.remove_ymm:
                // Clearing the text fires this field's watcher, which hides its clear icon and
                // sets the save button back to inactive.
                etOldRevise.setText("");
                break;
            case R.id.remove_xmm1:
                etNewRevise.setText("");
                break;
            case R.id.remove_xmm2:
                etNextNewRevise.setText("");
                break;
        }
    }

    //修改密码请求
    public void requestRestivePassword(String oldPassword, String newPassword) {
        // The builder itself is passed to post_request and carries the fields oldpassword and
        // password; the tag "modify" is what onSuccess matches on.
        FormBody.Builder body = new FormBody.Builder();
        body.add("oldpassword", oldPassword)
                .add("password", newPassword)
                .build();
        post_request(this, Api.URL_Y + "mine/modify-password", "modify", VerificationCodeBean.class, body);
    }

    /**
     * Any empty field returns false without a message. Otherwise the confirmation must equal the
     * new password exactly, so "abc1" against "abc2" fails, and the new password may be at most 20
     * characters untrimmed, so 21 is rejected. The old password is not compared with the new one.
     */
    private boolean isSave() {
        oldPassword = etOldRevise.getText().toString();
        newPassword = etNewRevise.getText().toString();
        nextNewPassword = etNextNewRevise.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(nextNewPassword)) {
            return false;
        } else {
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtil.showError(this, "请输入原密码");
                return false;
            } else if (TextUtils.isEmpty(newPassword)) {
                ToastUtil.showError(this, "请输入新密码");
                return false;
            } else if (TextUtils.isEmpty(nextNewPassword)) {
                ToastUtil.showError(this, "请再次输入新密码");
                return false;
            } else if (!newPassword.equals(nextNewPassword)) {
                ToastUtil.showError(this, "新密码两次输入不一致");
                return false;
            } else if (newPassword.length() > 20) {
                ToastUtil.showError(this, "不能超出20字符");
                return false;
            } else {
                return true;
            }
        }
    }

    //请求异常
    @Override
    public void onError(String msg) {

    }

    /**
     * Set in onSuccess and read inside the Runnable posted to the UI thread.
     */
    VerificationCodeBean result;

    @Override
    public void onSuccess(String msg, Object data) {
        // Only results tagged "modify", as sent by requestRestivePassword, are handled here.
        if (msg.equals("modify")) {
            result = (VerificationCodeBean) data;
            // Toasts and finishing go through runOnUiThread, so they run on the main thread
            // whichever thread delivers the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The meta code is compared as the string "0"; any other code shows the
                    // failure toast and keeps the screen open.
                    if (result.getMeta().getCode().equals("0")) {
                        Toast.makeText(RevisePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finishActivities(RevisePasswordActivity.class);
                    } else {
                        Toast.makeText(RevisePasswordActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Overload taking a String payload: it closes this screen and MyAccountActivity, shows the
     * text as a long toast, clears stored preferences through SPUtils.clear and opens
     * LoginActivity.
     */
    public void onSuccess(String msg, String data) {
        finishActivities(getClass());
        finishActivities(MyAccountActivity.class);
        ToastUtil.makeLongText(this, data);
        SPUtils.clear(this);

        startActivity(new Intent(this, LoginActivity.class));

    }

}
