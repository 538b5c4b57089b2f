/*
 * Lets the user choose between the two gender values "先生" and "女士" and save the choice to the
 * server. init() preselects a radio button from the "sex" intent extra and keeps selected_sex in
 * step with the group. The submit button posts the value under tag "sex". On a zero meta code,
 * onSuccess() stores the value locally, returns it to the caller and closes the screen.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.my.ocr.VerificationCodeBean;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.utils.SPUtils;

import okhttp3.FormBody;

public class ChangeSexActivity extends BaseHttpActivity {

    @BindView(R.id.tv_change_btn)
    TextView tv_change_btn;
    @BindView(R.id.change_back)
    ImageView change_back;
    @BindView(R.id.radio_group)
    AutoRadioGroup radio_group;
    @BindView(R.id.nan)
    RadioButton nan;
    @BindView(R.id.nv)
    RadioButton nv;

    /**
     * Holds the display value to submit; it starts empty and is set either from the intent extra
     * or by the radio listener.
     */
    String selected_sex = "";
    String default_sex;

    @Override
    protected void init(Bundle savedInstanceState) {
        default_sex = getIntent().getStringExtra("sex");
        // Only the two known values preselect a button; any other string leaves both buttons
        // unchecked and selected_sex empty.
        switch (default_sex){
            case "先生":nan.setChecked(true);selected_sex = "先生";break;
            case "女士":selected_sex = "女士";nv.setChecked(true);break;
        }
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if(id == nan.getId()){
                    selected_sex = "先生";
                }else if(id == nv.getId()){
                    selected_sex = "女士";
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_sex;
    }

    @OnClick({R.id.change_back,R.id.tv_change_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_back:
                finishActivities(ChangeSexActivity.class);
                break;
            case R.id.tv_change_btn:
                requestSex((String) SPUtils.get(this, "user_id", ""), selected_sex);
                break;
        }
    }

    /**
     * 提交修改性别
     */
    private void requestSex(String userId, String new_sex) {
        FormBody.Builder params = new FormBody.Builder();
        // The server gets "m" for "先生" and "f" for any other value.
        params.add("gender", new_sex.equals("先生")?"m":"f").build();
        post_request(this, Api.URL_Y + "mine/profile", "sex", VerificationCodeBean.class, params);
    }

    @Override
    public void onSuccess(String tag, Object response) {
        if (tag.equals("sex")) {
            VerificationCodeBean bean = (VerificationCodeBean) response;
            // Meta code "0" means success; every other code only shows the failure toast and
            // leaves the screen open.
            if (bean.getMeta().getCode().equals("0")) {
                // runOnUiThread moves the toast, the local save and the activity calls onto the
                // main thread.
                runOnUiThread(new Runnable() {
                    public void run () {
                        Toast.makeText(ChangeSexActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        cancelLoading();
                        // The choice is saved locally under "sex", then returned to the caller
                        // under the same key with result code 3 before finish().
                        SPUtils.put(ChangeSexActivity.this, "sex", selected_sex);
                        Intent intent = new Intent();
                        intent.putExtra("sex",selected_sex);
                        setResult(3,intent);
                        finish();
                    }
                });

            } else {
                runOnUiThread(new Runnable() {
                    public void run () {
                        Toast.makeText(ChangeSexActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        cancelLoading();
                    }
                });
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
