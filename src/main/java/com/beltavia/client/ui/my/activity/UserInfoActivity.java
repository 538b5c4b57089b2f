/*
 * Shows the signed-in user's phone, name, sex, birthday and avatar, using values saved with
 * SPUtils, and lets the user change each one. Name and sex are edited in child screens started
 * with request code 1, and onActivityResult reads the new value back by result code. Birthday
 * comes from a wheel dialog and is posted to the profile endpoint. The avatar takes two requests:
 * the picked image is encoded and uploaded, then the URL in that reply is posted as the new
 * avatar. Every reply reaches onSuccess with the tag that was given to post_request, and the tag
 * decides how it is handled.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.customview.picassocor.RoundTransform;
import com.beltavia.client.data.my.UploadImageResultImagesBean;
import com.beltavia.client.data.my.ocr.VerificationCodeBean;
import com.beltavia.client.net.SpaceImageDetailActivity;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.my.view.DateChooseWheelViewDialog;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.view.ViewImpl;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

public class UserInfoActivity extends BaseHttpActivity implements ViewImpl, Topbar.TopbarClickListener {

    @BindView(R.id.topbar_userinfo)
    Topbar topbar;
    @BindView(R.id.user_info_sex)
    TextView user_info_sex;
    @BindView(R.id.user_info_name)
    TextView user_info_name;
    @BindView(R.id.user_info_phone)
    TextView user_info_phone;
    @BindView(R.id.user_info_birthing)
    TextView user_info_birthing;
    /**
     * Current sex text, filled from storage or from the sex screen's result, and passed as the
     * "sex" extra to ChangeSexActivity.
     */
    String sex = "";
    /**
     * Full URL of the avatar now on screen; while it is empty, tapping iv_head opens nothing.
     */
    String head_url = "";
    @BindView(R.id.xgmm_ll)
    LinearLayout xgmm_ll;
    @BindView(R.id.sex_ll)
    LinearLayout sex_ll;
    @BindView(R.id.birthday_ll)
    LinearLayout birthday_ll;
    @BindView(R.id.head_ll)
    LinearLayout head_ll;
    String updateTime = "";
    /**
     * Last upload reply; the UI-thread runnable in onSuccess reads the avatar URL from it.
     */
    UploadImageResultImagesBean data;
    String[] urls;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    /**
     * User id read from storage just before the avatar update request is queued.
     */
    String userid;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //设置标题监听
        topbar.setListener(this);
        //设置手机号
        String login_phone = (String) SPUtils.get(this, "mobile", "");
        // The phone is set even when empty, while name, sex and birthday keep their layout text
        // when nothing is stored.
        user_info_phone.setText(login_phone);
        //设置用户名
        String login_name = (String) SPUtils.get(this, "name", "");
        if (!TextUtils.isEmpty(login_name)) {
            user_info_name.setText(login_name);
        }

        String login_sex = (String) SPUtils.get(this, "sex", "");
        if (!TextUtils.isEmpty(login_sex)) {
            // Keeping the stored sex in the field means ChangeSexActivity receives it on the first
            // tap.
            sex=login_sex;
            user_info_sex.setText(login_sex);
        }

        //设置出生日期
        String login_birthday = (String) SPUtils.get(this, "birthday", "");
        if (!TextUtils.isEmpty(login_birthday)) {
            String birthday = AppUtils.interceptTime(login_birthday);
            user_info_birthing.setText(birthday);
        }
        //设置头像
        String photo_url = (String) SPUtils.get(this, "photo_url", "");
        if (!TextUtils.isEmpty(photo_url)) {
            // Any URL containing "http" is loaded as it is; anything else is treated as a path
            // under Api.IMAGE_URL, so "a/1.png" becomes Api.IMAGE_URL + "a/1.png". head_url gets
            // the same string that was loaded, so the full-screen viewer shows the same image.
            if (photo_url.indexOf("http")>-1){
                Picasso.with(this).load(photo_url).transform(new RoundTransform()).into(iv_head);
                this.head_url = photo_url;
            }else {
                Picasso.with(this).load(Api.IMAGE_URL+photo_url).transform(new RoundTransform()).into(iv_head);
                this.head_url = Api.IMAGE_URL + photo_url;
            }
        }else {
            // With no stored photo the default drawable is shown and head_url stays empty.
            ImageLoader.load(this, R.drawable.head_portrait_my, iv_head);
        }
    }

    /**
     * 标题返回监听
     */
    @Override
    public void leftClick() {
        //返回，关闭本页面
        finishActivities(this.getClass());
    }

    /**
     * 标题右侧点击监听
     */
    @Override
    public void rightClick() {

    }

    /**
     * Uses plain startActivity, so the opened screen returns nothing to onActivityResult.
     */
    void jumpPage(Class<? extends BaseActivity> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    /**
     * Each case opens a screen, a dialog or the picker; new values come back through
     * onActivityResult or the birthday callback.
     */
    @OnClick({R.id.xgmm_ll, R.id.name_ll, R.id.sex_ll, R.id.birthday_ll,R.id.iv_head,R.id.head_ll})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.head_ll:
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setShowCamera(true);
                // A limit of one is what lets onActivityResult read only images.get(0).
                imagePicker.setSelectLimit(1);
                imagePicker.setFocusWidth(800);
                imagePicker.setFocusHeight(800);
                imagePicker.setOutPutX(1000);
                imagePicker.setOutPutY(1000);
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 is the one onActivityResult checks for picker results.
                startActivityForResult(intent, 100);
                break;
            case R.id.xgmm_ll:
                //修改密码
                jumpPage(RevisePasswordActivity.class);
                break;
            case R.id.sex_ll:
                //性别
                Intent sexintent = new Intent(this, ChangeSexActivity.class);
                sexintent.putExtra("sex", sex);
                // Sex and name share request code 1; result code 3 marks a sex reply and 4 marks a
                // name reply.
                startActivityForResult(sexintent, 1);
                break;
            case R.id.name_ll:
                //用户名
                startActivityForResult(new Intent(this, UpdateNameActivity.class), 1);
                break;
            case R.id.birthday_ll:
                //选择日期
                DateChooseWheelViewDialog dateChooseDialog = new DateChooseWheelViewDialog(this,
                        new DateChooseWheelViewDialog.DateChooseInterface() {

                            @Override
                            public void getDateTime(String time, boolean longTime) {
                                // The label and the stored birthday change at once, before the
                                // server replies; onSuccess only shows a toast, so a failed
                                // request leaves the new date in place.
                                user_info_birthing.setText(time);
                                String user_id = (String) SPUtils.get(UserInfoActivity.this, "user_id", "");
                                Map<String, String> map = new HashMap<>();
                                map.put("id", user_id);
                                map.put("date", time);
                                updateTime = time;
                                requestUpdateBirthday(user_id,time);
                                SPUtils.put(UserInfoActivity.this, "birthday", time);
                            }
                        });
                //设置弹窗标题

                dateChooseDialog.setDateDialogTitle("请选择出生日期");
                dateChooseDialog.showDateChooseDialog();
                break;
            case R.id.iv_head:
                // Opens only when an avatar URL is known.
                if(!TextUtils.isEmpty(head_url)){
                    Intent intent_image = new Intent(this, SpaceImageDetailActivity.class);
                    intent_image.putExtra("images_url", head_url);
                    int[] location = new int[2];
                    // The viewer gets the thumbnail's screen position and size as extras.
                    view.getLocationOnScreen(location);
                    intent_image.putExtra("locationX", location[0]);//必须
                    intent_image.putExtra("locationY", location[1]);//必须
                    intent_image.putExtra("width", view.getWidth());//必须
                    intent_image.putExtra("height", view.getHeight());//必须
                    startActivity(intent_image);
                    // Zero animations turn off the default window transition for this start.
                    overridePendingTransition(0,0);
                }
                break;
        }
    }

    /**
     * 界面跳转返回
     * @param requestCode 请求值
     * @param resultCode 结果的值
     * @param data 返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {

            // A sex reply updates the label and also the field that is sent to ChangeSexActivity
            // on the next tap.
            sex = data.getStringExtra("sex");
            user_info_sex.setText(sex);
        }
        // The picker and name branches run only when a result intent came back.
        if (data != null && !"".equals(data)) {
            //添加图片返回
            if (requestCode == 100 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // The single picked file is decoded, encoded by AppUtils.encodeImage and sent
                    // as the upload form value; the reply returns under tag "uploadimage".
                    Bitmap photo = BitmapFactory.decodeFile(images.get(0).path);
                    String base64_1 = AppUtils.encodeImage(photo);
                    requestImageLoader(base64_1);
                }
            }
            if (requestCode == 1 && resultCode == 4) {
                String name = data.getStringExtra("name");
                user_info_name.setText(name);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The broadcast is sent on every close, whether or not anything was edited.
        sendBroadcast(new Intent("com.beltavia.client.updateinfo"));

    }

    @Override
    public void onSuccess(String tag, Object response) {
        // Birthday and avatar updates both parse to VerificationCodeBean and count meta code "0",
        // compared as a string, as success; any other code shows the failure toast.
        if ("birthday".equals(tag)) {
            VerificationCodeBean verificationCodeBean = (VerificationCodeBean) response;
            if (verificationCodeBean.getMeta().getCode().equals("0")) {
                // Toasts go through runOnUiThread so they run on the main thread, whichever thread
                // delivers the reply.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
        if ("updateHand".equals(tag)) {
            VerificationCodeBean verificationCodeBean = (VerificationCodeBean) response;
            if (verificationCodeBean.getMeta().getCode().equals("0")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
        //文件上传
        if ("uploadimage".equals(tag)) {
            // Upload replies compare meta code as an int; a non-zero code or a null or empty list
            // ends here without a message, leaving the old avatar and head_url.
            data = (UploadImageResultImagesBean) response;
            if (data.getMeta().getCode() != 0 || data.getData() == null || data.getData().isEmpty()) {
                return;
            }
            // The avatar update request and the circular image load run on the UI thread, while
            // photo_url and head_url below are set right away on the calling thread.
            userid = (String) SPUtils.get(this, "user_id", "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The profile avatar, the image, the stored photo_url and head_url are only
                    // set from the first result URL when the upload code is 0 and a result exists.
                    requestUpdateHead(userid,data.getData().get(0).getUrl());
                    ImageLoader.loadCircle(UserInfoActivity.this, data.getData().get(0).getUrl(), iv_head);
                }
            });
            // Storing photo_url makes the next init show this avatar; head_url lets a tap open it
            // now.
            SPUtils.put(this, "photo_url", data.getData().get(0).getUrl());
            head_url = data.getData().get(0).getUrl();

        }
    }

    /**
     * Both error callbacks are empty, so a failed request shows nothing and changes no field.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onError(String errorMsg) {

    }
    /**
     * 修改生日
     */
    private void requestUpdateBirthday(String user_id,String birthday) {
        // One form field, birthday, is posted to mine/profile under tag "birthday", which
        // onSuccess matches.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("birthday", birthday).build();
        post_request(this, Api.URL_Y + "mine/profile", "birthday", VerificationCodeBean.class,  builder);
    }

    /**
     * 图片上传
     */
    private void requestImageLoader(String img) {

        // The encoded image goes in form field "file[]"; the reply is parsed as
        // UploadImageResultImagesBean and handled under "uploadimage".
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("file[]", img).build();
        post_request(this, Api.URL_Y + "api/images-upload", "uploadimage", UploadImageResultImagesBean.class, builder);
    }

    /**
     * 修改头像
     */
    private void requestUpdateHead(String user_id,String head) {
        // Uses the same endpoint as the birthday update; the tag "updateHand" is what lets
        // onSuccess tell the two replies apart.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("avatar", head).build();
        post_request(this, Api.URL_Y + "mine/profile", "updateHand", VerificationCodeBean.class,  builder);
    }
}
