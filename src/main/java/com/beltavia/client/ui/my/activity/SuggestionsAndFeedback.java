/*
 * A feedback screen: the user picks a category with two radio buttons, enters content and a phone
 * number, and may attach up to maxSelect images chosen through ImagePicker. On submit, onclick
 * validates the inputs. With images attached, it first posts them to the upload endpoint, and
 * onSuccess for "uploadimage" then sends the feedback form with the returned image names; with no
 * images, the feedback is posted directly. The image list mList is shared by the grid adapter, the
 * picker result handler and a local broadcast receiver, which replaces the list with what
 * ImagePreviewClientActivity.imagesLeft extracts. The receiver is registered in init and
 * unregistered in onDestroy.
 */
package com.beltavia.client.ui.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.my.UploadImageResultImagesBean;
import com.beltavia.client.data.my.ocr.VerificationCodeBean;
import com.beltavia.client.net.http.BaseHttpActivity;
import com.beltavia.client.ui.ImagePreviewClientActivity;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.myHome.adapter.ImageShowAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.ConvertUtils;
import com.beltavia.client.utils.EmojiFilter;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 建议反馈
 */
public class SuggestionsAndFeedback extends BaseHttpActivity
        implements RadioGroup.OnCheckedChangeListener, Topbar.TopbarClickListener, ViewImpl, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rg_suggestions)
    AutoRadioGroup rg_suggestions;//建议反馈容器

    @BindView(R.id.recycler_suggestions)
    RecyclerView mRecyclerView;//图片展示

    @BindView(R.id.topbar_suggestions)
    Topbar mTopbar;

    @BindView(R.id.suggestions_phone)
    EditText suggestions_phone;
    @BindView(R.id.edit_content)
    EditText edit_content;//内容

    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交

    @BindView(R.id.rb_app)
    RadioButton rb_app;
    @BindView(R.id.rb_store)
    RadioButton rb_store;
    HashMap<String, String> map;

    private ImageShowAdapter mShowAdapter;
    /**
     * Request code that onActivityResult matches to recognise results coming back from
     * ImageGridActivity.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Cap on attached images; the picker is limited to this minus the images already held, e.g. 3
     * - 1 = 2 more when one is attached.
     */
    private int maxSelect = 3;
    /**
     * Selected images in display order; the adapter is handed this same list, and MyBroadrcast
     * replaces the field wholesale.
     */
    private List<ImageItem> mList = new ArrayList<>();

    private MyBroadrcast mMyBroadrcast;
    /**
     * Feedback category sent as "type"; it starts as the app option and onCheckedChanged switches
     * it.
     */
    String resouce_type = "APP使用";

    /**
     * Registers the receiver before any preview can be opened, then wires the listeners, a
     * three-column grid and the two text watchers.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(Bundle savedInstanceState) {
        mMyBroadrcast = new MyBroadrcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.finishimagenumber");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMyBroadrcast, intentFilter);//注册广播
        rg_suggestions.setOnCheckedChangeListener(this);
        mTopbar.setListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Grid spacing is about 1/24 of the screen width, e.g. a 1080 px screen gives (int)(1080 *
        // 0.04166667) = 45 px.
        int itemPadding = (int) (AutoLayoutConifg.getInstance().getScreenWidth() * 0.04166667);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, itemPadding, true));
        // The adapter receives maxSelect along with mList; onItemClick relies on its isAdded()
        // state to tell the trailing add cell from an image.
        mShowAdapter = new ImageShowAdapter(R.layout.item_image_show, mList, maxSelect);
        mRecyclerView.setAdapter(mShowAdapter);
        mShowAdapter.setNewData(mList);
        mShowAdapter.setOnItemClickListener(this);
        suggestions_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only changes the button colour; onclick runs its own checks, so a coloured
                // button does not mean the phone number is valid.
                if (s.length() > 0) {
                    tv_submit.setBackgroundResource(R.drawable.back_cor_main_color);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns and does not truncate the text; onclick refuses to submit while the
                // length is over 500.
                if (editable.length() > 500) {
                    ToastUtil.toast(SuggestionsAndFeedback.this, "最多不能超过500字,当前" + editable.length() + "字");
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the last cell while isAdded() is true opens the picker; any other tap previews
        // every selected image, not just the tapped one.
        if (mShowAdapter.isAdded() && position == adapter.getData().size() - 1) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setShowCamera(true);
            // Restricts the picker to the remaining slots, e.g. maxSelect 3 with 2 images already
            // held allows 1.
            imagePicker.setSelectLimit(maxSelect - mList.size());
            imagePicker.setFocusWidth(800);
            imagePicker.setFocusHeight(800);
            imagePicker.setOutPutX(1000);
            imagePicker.setOutPutY(1000);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (ImageItem item : mList) {
                list.add(item.path);
            }
            Intent intent = new Intent(this, ImagePreviewClientActivity.class);
            // The preview gets only the image paths, under the "image" key.
            intent.putStringArrayListExtra("image", list);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_suggestionsandfeedback;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any id other than the two buttons leaves the current category unchanged.
        switch (checkedId) {
            case R.id.rb_app:
                resouce_type = "APP使用";
                break;
            case R.id.rb_store:
                resouce_type = "店面体验";
                break;
        }
    }


    @Override
    public void leftClick() {
        finishActivities(SuggestionsAndFeedback.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && !"".equals(data)) {
            // Only picker results with ImagePicker.RESULT_CODE_ITEMS are used; any other code
            // leaves mList as it was.
            if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (list != null) {
                    // New picks are appended to the existing images rather than replacing them.
                    mList.addAll(list);
                    mShowAdapter.setNewData(mList);//设置数据
                }
            }
        }
    }

    @Override
    public void onSuccess(String url, Object response) {
        // Dispatches on the tag given to post_request: "uploadimage" passes the upload result on
        // to requestSuggestion, and "suggestion" reports how the feedback post went.
        if ("imageUpload".equals(url)) {
            String[] strings = (String[]) response;
            for (String string : strings) {
                urlList.add(string);
            }
            submit_request(ConvertUtils.getItembyString(urlList));
        } else if ("submitsuggestions".equals(url)) {
            Toast.makeText(this, response.toString(), Toast.LENGTH_SHORT).show();
            finishActivities(SuggestionsAndFeedback.class);
        } else if ("uploadimage".equals(url)) {
            UploadImageResultImagesBean bean = (UploadImageResultImagesBean) response;
            requestSuggestion(bean);
        } else if ("suggestion".equals(url)) {
            VerificationCodeBean bean = (VerificationCodeBean) response;
            // A meta code of "0" means success, so the screen shows a toast and closes; any other
            // code keeps the form open so the user can try again.
            if (bean.getMeta().getCode().equals("0")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SuggestionsAndFeedback.this, "反馈成功", Toast.LENGTH_SHORT).show();
                        finishActivities(SuggestionsAndFeedback.class);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SuggestionsAndFeedback.this, "反馈失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Reads the widgets at call time, so after an upload it sends whatever the fields hold when
     * the reply arrives; bean is null when no images were attached.
     */
    private void requestSuggestion(UploadImageResultImagesBean bean) {
        String model = android.os.Build.MODEL;     // 型号
        String brand = android.os.Build.MANUFACTURER;   //  厂商
        FormBody.Builder feedback = new FormBody.Builder();
        feedback.add("type", resouce_type);
        // Emojis are stripped from the trimmed content before it is sent.
        feedback.add("content", TextUtils.isEmpty(EmojiFilter.filterEmoji(edit_content.getText().toString().trim())) ? "" : EmojiFilter.filterEmoji(edit_content.getText().toString().trim()));
        feedback.add("channelSource", "app|Android");
        feedback.add("cellphone_no", suggestions_phone.getText().toString().trim());
        // The device is sent as manufacturer|model.
        feedback.add("phoneModel", brand + "|" + model);
        feedback.add("version", "2.9.1");
        if (bean != null) {
            // Each uploaded image name is added under the repeated key "images[]", giving one form
            // field per image in upload-result order.
            for (int i = 0; i < bean.getData().size(); i++) {
                feedback.add("images[]", ((UploadImageResultImagesBean.DataBean) bean.getData().get(i)).getImage());
            }
        }
        feedback.build();
        // Tagged "suggestion", so the reply comes back to onSuccess as a VerificationCodeBean.
        post_request(this, Api.URL_Y + "feedback", "suggestion", VerificationCodeBean.class, feedback);

    }

    private List<String> urlList = new ArrayList<>();

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.tv_submit})
    public void onclick(View view) {
        // Checks run in order: content not empty, phone not empty, phone accepted by
        // AppUtils.isChinaPhoneLegal, then content at most 500 characters; an empty phone returns
        // without any message.
        switch (view.getId()) {
            case R.id.tv_submit:
                if (edit_content.getText().toString().trim().length() > 0) {

                    if (TextUtils.isEmpty(suggestions_phone.getText().toString().trim())) {
                        return;
                    } else {
                        if (!AppUtils.isChinaPhoneLegal(suggestions_phone.getText().toString().trim())) {
                            ToastUtil.showError(this, "请检查手机号");
                            return;
                        }
                        if (edit_content.length() > 500) {
                            ToastUtil.toast(this, "最多输入500字");
                            return;
                        }
                    }
                    // With images, they are uploaded first and the feedback is sent from
                    // onSuccess; without any, the form is posted at once.
                    if (mList.size() > 0) {
                        Toast.makeText(this, "正在提交,请稍等", Toast.LENGTH_SHORT).show();
                        FormBody.Builder imageUpload = new FormBody.Builder();
                        // The size passed to compressBmpToFile drops by 250 per image, e.g. 1
                        // image gives 750 and 3 images give 250.
                        int size = 1000;
                        for (ImageItem item : mList) {
                            size -= 250;
                        }
                        for (int i = 0; i < mList.size(); i++) {
                            // Each image is decoded from its path, compressed and added under
                            // "file[]" in mList order.
                            imageUpload.add("file[]", AppUtils.compressBmpToFile(BitmapFactory.decodeFile(mList.get(i).path), size));
                        }
                        imageUpload.build();
                        // Tagged "uploadimage", which onSuccess forwards to requestSuggestion.
                        post_request(this, Api.URL_Y + "api/images-upload", "uploadimage", UploadImageResultImagesBean.class, imageUpload);
                    } else {
                        requestSuggestion(null);
                    }
                } else {
                    ToastUtil.showError(this, "请输入建议内容");
                }
                break;
        }
    }

    public void submit_request(String filepath) {
        String model = android.os.Build.MODEL;     // 型号
        String brand = android.os.Build.MANUFACTURER;   //  厂商
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", resouce_type);
        params.put("phoneModel", brand + "|" + model);
        params.put("filePath", filepath);
        params.put("phone", suggestions_phone.getText().toString().trim());
        params.put("version", "2.9.1");
        params.put("channelSource", "app|Android");
        params.put("content", TextUtils.isEmpty(EmojiFilter.filterEmoji(edit_content.getText().toString().trim())) ? "" : EmojiFilter.filterEmoji(edit_content.getText().toString().trim()));

    }

    /**
     * Post方式请求数据
     */
    private void requestPost(HashMap<String, String> map) {
        String result = null;
        try {
            String uri = Api.URL_Y + "api/images-upload";
            StringBuilder sb = new StringBuilder();
            String key = null;
            String value = null;
            int i = 0;
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                key = it.next();
                if (i > 0) sb.append("&");
                value = URLEncoder.encode(map.get(key), "utf-8");
                sb.append(String.format("%s=%s", key, value));
                i++;
            }

            byte[] mData = sb.toString().getBytes();
            URL url = new URL(uri);
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setConnectTimeout(5 * 1000);
            http.setReadTimeout(5 * 1000);
            http.setDoOutput(true);
            http.setDoInput(true);
            http.setUseCaches(false);
            http.setRequestMethod("POST");
            http.setInstanceFollowRedirects(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.connect();
            DataOutputStream os = new DataOutputStream(http.getOutputStream());
            os.write(mData);
            os.flush();
            os.close();

            if (http.getResponseCode() == 200) {
                result = streamToString(http.getInputStream());
                Log.e(TAG, "Post方式请求成功，result--->" + result);
            } else {
                Log.e(TAG, "Post方式请求失败 code=" + http.getResponseCode());
            }
            http.disconnect();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 把流转换成String
     *
     * @param in 流
     * @return null 错误时
     */
    public String streamToString(InputStream in) {
        // Reads the stream in 1 KB chunks until read returns -1, closes both streams and decodes
        // the bytes with the platform default charset; any exception is logged and null is
        // returned.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len = 0;
            while ((len = in.read(b)) != -1) {
                out.write(b, 0, len);
            }
            out.close();
            in.close();
            byte[] data = out.toByteArray();
            String result = new String(data);
            return result;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Handles the local "com.beltavia.finishimagenumber" broadcast: a null intent or a null parsed
     * list is ignored, otherwise mList is replaced and the adapter refreshed, so later picker
     * limits use the new count.
     */
    class MyBroadrcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.beltavia.finishimagenumber".equals(intent.getAction())) {
                List<ImageItem> received = ImagePreviewClientActivity.imagesLeft(intent);
                if (received == null) {
                    return;
                }
                // The field is reassigned rather than filled in place, which is why setNewData
                // must be called with the new list.
                mList = received;
                mShowAdapter.setNewData(mList);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init so that it does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMyBroadrcast);
    }
}
