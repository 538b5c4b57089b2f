/*
 * Lets the user change their nickname. The top bar's right button validates the text and posts it
 * to the profile endpoint, and onSuccess handles the reply tagged "name". On a meta code of "0",
 * the new name is stored through SPUtils under "name", returned to the caller in the "name" extra
 * with result code 4, and the screen finishes. Any other code shows a failure toast and leaves the
 * screen open.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.my.ocr.VerificationCodeBean;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.SPUtils;

import okhttp3.FormBody;

public class UpdateNameActivity extends BaseHttpActivity implements Topbar.TopbarClickListener {
    @BindView(R.id.topbar_update_name)
    Topbar topbar;
    @BindView(R.id.new_name)
    EditText new_name;

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
    }

    @Override
    public void onSuccess(String url, Object response) {
        if (url.equals("name")) {
            VerificationCodeBean bean = (VerificationCodeBean) response;
            if (bean.getMeta().getCode().equals("0")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UpdateNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        cancelLoading();
                        SPUtils.put(UpdateNameActivity.this,"name",new_name.getText().toString());
                        Intent intent = new Intent();
                        intent.putExtra("name",new_name.getText().toString());
                        // Returns the new name to the launching activity under result code 4.
                        setResult(4, intent);
                        finish();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UpdateNameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        cancelLoading();
                    }
                });
            }
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_name;
    }

    @Override
    public void leftClick() {
        finishActivities(UpdateNameActivity.class);
    }

    @Override
    public void rightClick() {
        // Empty input shows a prompt. Input longer than 6 characters is refused, and the length is
        // counted before trimming, so " abcdef" with a leading space has length 7 and is rejected.
        if (!TextUtils.isEmpty(new_name.getText().toString())) {
            if (new_name.getText().toString().length() > 6) {
                Toast.makeText(UpdateNameActivity.this, "昵称请不要超过6个字", Toast.LENGTH_SHORT).show();
                return;
            }
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("name", new_name.getText().toString().trim()).build();
            // Tagged "name", so the reply reaches the single branch in onSuccess as a
            // VerificationCodeBean.
            post_request(this, Api.URL_Y + "mine/profile", "name", VerificationCodeBean.class, formBody);
        } else {
            Toast.makeText(UpdateNameActivity.this, "请输入你要修改的昵称", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
