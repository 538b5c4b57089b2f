/*
 * Collects a Chinese ID card's front and back images, reads the name and number from the front
 * through an OCR request, and then submits those fields for a match check. Tapping either image
 * sets `type` and opens a bottom popup that leads to the card capture screen or the gallery.
 * Captured images come back through the broadcast receiver via the static `bitmap_s`, and gallery
 * picks come back through `onActivityResult`. Both paths store the front image in `img_uri1` and
 * upload it with `upImageIdentity`. Presenter results arrive in `onSuccess`, keyed by method name:
 * "idCardOcr" fills the edit texts and caches the OCR bean, and "verifySame" opens
 * `AuthenticationActivity` and finishes this screen.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.imagepicker.bean.ImageItem;
import com.beltavia.client.R;
import com.beltavia.client.data.Qianyue.IdCardOcrBean;
import com.beltavia.client.presenter.qianyue.QianyuePresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.my.activity.AuthenticationActivity;
import com.beltavia.client.ui.my.activity.ocr.camera.SampleIdcardCaptorActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.ImageLoader;
import com.beltavia.client.utils.ImageUploadUtils;
import com.beltavia.client.view.ViewImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

/**
 * Implements Topbar.TopbarClickListener for the back button and ViewImpl so the presenter can
 * report results through onSuccess and onError.
 */
public class IdentityAuthenticationActivity extends BaseMvpActivity<ViewImpl, QianyuePresenter> implements Topbar.TopbarClickListener, ViewImpl {


    @BindView(R.id.topbar_identity_authentication)
    Topbar topbar;

    /*身份证正反面照片*/
    @BindView(R.id.camera_identity_positive)
    ImageView camera_identity_positive;
    @BindView(R.id.camera_identity_negative)
    ImageView camera_identity_negative;
    /*名字*/
    @BindView(R.id.tv_identity_name)
    TextView mTvIdentityName;
    /*身份证号*/
    @BindView(R.id.tv_identity_number)
    TextView mTvIdentityNumber;
    /*名字*/
    @BindView(R.id.edittext1)
    EditText mEdittext1;
    /*身份证号*/
    @BindView(R.id.edittext2)
    EditText mEdittext2;
    /*合同id*/
    private String contractId = "";

    /**
     * Read from the launching intent and passed on unchanged, together with contractId, to
     * AuthenticationActivity after a successful match.
     */
    private String titleName = "";

    /**
     * REQUEST_CAPTURE and REQUEST_PICK are the request codes handled in onActivityResult; the two
     * storage codes only tag the permission requests made from the popup.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * Used as the image source when a REQUEST_CAPTURE result arrives.
     */
    private File tempFile;
    /**
     * img_uri1 holds the front image and is the only one ever uploaded for OCR; img_uri2 holds the
     * back image for preview.
     */
    Uri img_uri1, img_uri2;

    /**
     * Static so that the capture screen's image can be read here when the identity broadcast
     * arrives; the receiver reads whatever it holds at that moment.
     */
    public static Bitmap bitmap_s;
    /**
     * 广播接受者，接受身份证识别的图片
     */
    BroadcastReceiver broad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (intent.getAction().equals("cn.beltavia.identityimg")) {
                // `type` keeps the side chosen by the last image tap, so a capture is shown on
                // that side; only a front capture starts the OCR upload.
                if (type == 1) {
                    img_uri1 = AppUtils.bitmap2uri(IdentityAuthenticationActivity.this, bitmap_s);
                    ImageLoader.loadUriImage(IdentityAuthenticationActivity.this, img_uri1, camera_identity_positive);
                    upImageIdentity();
                } else {
                    img_uri2 = AppUtils.bitmap2uri(IdentityAuthenticationActivity.this, bitmap_s);
                    ImageLoader.loadUriImage(IdentityAuthenticationActivity.this, img_uri2, camera_identity_negative);
                }
            }

        }
    };

    /**
     * Reused for every upload: onResourceReady refills the same item and clears the list first, so
     * each request carries exactly one file part.
     */
    private List<ImageItem> mList = new ArrayList<>();
    ImageItem imageItem = new ImageItem();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_identity_authentication;
    }

    /**
     * Registers the receiver for capture results; the registration must stay paired with the
     * unregisterReceiver call in onDestroy.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(Bundle savedInstanceState) {
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        topbar.setListener(this);
        IntentFilter filter = new IntentFilter("cn.beltavia.identityimg");
        registerReceiver(broad, filter);
    }


    @Override
    protected void fetchData() {
    }

    @Override
    public void leftClick() {
        // The back button closes this screen through the base class's finishActivities.
        finishActivities(IdentityAuthenticationActivity.class);
    }

    @Override
    public void rightClick() {
    }


    @Override
    public void onError() {

    }


    @OnClick({R.id.camera_identity_positive, R.id.camera_identity_negative, R.id.start_distinguish})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.camera_identity_positive://正面
                type = 1;
                showPopwindow();
                break;
            case R.id.camera_identity_negative://反面
                type = 2;
                showPopwindow();
                break;
            case R.id.start_distinguish://开始识别
                gotoVerifySame();
                break;
        }
    }

    /**
     * Sends the match request only when both fields are non-empty and the number is exactly 18
     * characters. For example, "11010519491231002X" passes, while a 15-digit number gets the
     * "correct ID number" toast. The identity image comes from the last OCR result, or is sent as
     * "" if OCR never succeeded, so the user can also type both fields by hand.
     */
    private void gotoVerifySame() {
        if (!TextUtils.isEmpty(mEdittext1.getText().toString()) && !TextUtils.isEmpty(mEdittext2.getText().toString())) {
            if (mEdittext2.getText().toString().length() == 18) {
                HashMap<String, String> map = new HashMap<>();
                if (idCardOcrBean != null) {
                    map.put("identityImage", idCardOcrBean.getIdentityImage());
                } else {
                    map.put("identityImage", "");
                }
                map.put("contractId", contractId);
                map.put("idCardName", mEdittext1.getText().toString());
                map.put("idCardNo", mEdittext2.getText().toString());
                mPresenter.verifySame(this, map);

            } else {
                Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a chooser over gallery pickers; the chosen image returns to onActivityResult under
     * REQUEST_PICK.
     */
    private void gotoPhoto() {
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        startActivityForResult(intent, REQUEST_PICK);
    }

    PopupWindow window;
    /**
     * 1 means front and 2 means back; set before the popup opens and read by every later callback.
     */
    private int type;

    /**
     * Inflates and shows a new popup on each call, anchored to the bottom of the window that holds
     * the start button. It dims the activity to half opacity, and the dismiss listener restores
     * full opacity.
     */
    private void showPopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_my_identity_authentication, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);// 让popupwindow获取焦点
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#33000000"));// 实例化一个ColorDrawable颜色为半透明
        window.setBackgroundDrawable(cd);// 点击空白处时，隐藏掉pop窗口
        window.setAnimationStyle(R.style.mypopwindow_anim_style2); // 设置pop窗口弹出的动画效果
        window.showAtLocation((View) findViewById(R.id.start_distinguish), Gravity.BOTTOM, 0, 0);// 最后这两个参数分别为pop窗口距离左边的偏移量和距离顶部的偏移量
        backgroundAlpha(0.5f);
        // 这些为窗口上的内容自定义
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        //跳转至照相界面
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When write permission is missing, this click only requests it and does not open
                // the capture screen.
                if (ContextCompat.checkSelfPermission(IdentityAuthenticationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(IdentityAuthenticationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(IdentityAuthenticationActivity.this, SampleIdcardCaptorActivity.class);
                    if (type == 1) {
                        // Front and back are passed to the capture screen as different card_type
                        // values.
                        intent.putExtra("card_type", 0x110);
                    } else {
                        intent.putExtra("card_type", 0x111);
                    }
                    intent.putExtra("capture_mode", 1);
                    // Started without a result code, so the captured image arrives through the
                    // broadcast receiver, not onActivityResult.
                    startActivity(intent);
                }
                // Dismissing in every branch also fires the dismiss listener, which restores the
                // background alpha.
                window.dismiss();
            }
        });
        //跳转至相册界面
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(IdentityAuthenticationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(IdentityAuthenticationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else gotoPhoto();
                window.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // 设置监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);//关闭窗口时恢复背景亮度
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.5f while the popup is open and 1f after it
     * closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CAPTURE://处理拍照图像并上传
                if (resultCode == RESULT_OK) {
                    if (type == 1) {
                        ImageLoader.loadUriImage(this, Uri.fromFile(tempFile), camera_identity_positive);
                        img_uri1 = Uri.fromFile(tempFile);
                    } else {
                        ImageLoader.loadUriImage(this, Uri.fromFile(tempFile), camera_identity_negative);
                    }
                }
                break;
            case REQUEST_CROP_PHOTO:
                break;
            case REQUEST_PICK://如果是访问相册则回调图像
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        // Decoding the bitmap here means an unreadable uri throws IOException, and
                        // then neither the preview nor the stored uri changes.
                        MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        if (type == 1) {
                            ImageLoader.loadUriImage(this, uri, camera_identity_positive);
                            img_uri1 = uri;
                        } else {
                            ImageLoader.loadUriImage(this, uri, camera_identity_negative);
                            img_uri2 = uri;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Uploads for OCR only after a successful front capture or pick; back images and cancelled
        // results never trigger a request.
        if (resultCode == RESULT_OK && type == 1 && (requestCode == REQUEST_CAPTURE || requestCode == REQUEST_PICK)) {
            upImageIdentity();
        }
    }


    @Override
    protected QianyuePresenter initPresenter() {
        return new QianyuePresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init so the receiver does not outlive the activity.
        unregisterReceiver(broad);
    }

    @Override
    public void onSuccess(String method, Object object) {
        switch (method) {
            case "verifySame"://是否为同一个名字和身份证
                String resutlt = (String) object;
                Intent intent = new Intent(IdentityAuthenticationActivity.this, AuthenticationActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("titleName", titleName);
                startActivity(intent);
                // Closes this screen once AuthenticationActivity has been started, so going back
                // does not return here.
                finishActivities(IdentityAuthenticationActivity.class);
                break;
            case "idCardOcr"://图像分析接口
                // Cached so that gotoVerifySame can send its identityImage; the filled fields
                // remain editable before submitting.
                idCardOcrBean = (IdCardOcrBean) object;
                mEdittext1.setText(idCardOcrBean.getRealName());
                mEdittext2.setText(idCardOcrBean.getIdcardNum());
                break;
        }
    }

    /**
     * Null until the first successful OCR response.
     */
    IdCardOcrBean idCardOcrBean;

    /**
     * 上传图片至服务器进行分析，并回调
     */
    private void upImageIdentity() {
        // 尚未选择正面照片时不上传
        if (img_uri1 == null) {
            return;
        }
        // Turns the content uri into a file path, which Glide loads to measure the image before
        // upload.
        getImageWidHeig(this, getRealPathFromURI(IdentityAuthenticationActivity.this, img_uri1));
    }


    /**
     * Glide decodes the path asynchronously, and only onResourceReady sends the request. If
     * loading fails, nothing is uploaded and the fields stay as they are.
     */
    public void getImageWidHeig(Context mcontext, String path) {
        Glide.with(mcontext)
                .load(path)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The path is resolved again from img_uri1 at callback time, so a front
                        // image replaced during loading is the one that gets sent.
                        imageItem.path = getRealPathFromURI(IdentityAuthenticationActivity.this, img_uri1);
                        imageItem.addTime = System.currentTimeMillis();
                        imageItem.width = resource.getWidth();
                        imageItem.height = resource.getHeight();
                        imageItem.name = "审核";
                        // Records the decoded bitmap's memory size, not the file length; for
                        // example, 1000 by 600 pixels at 4 bytes each gives 2,400,000.
                        imageItem.size = resource.getByteCount();
                        imageItem.mimeType = "image/*";
                        mList.clear();
                        mList.add(imageItem);
                        Log.e("bitmap", resource.getWidth() + "--" + resource.getHeight());
                        if (mList.size() > 0) {
                            // Wraps the single item as a multipart part named "file"; the response
                            // comes back to onSuccess as "idCardOcr".
                            mPresenter.idCardOcr(IdentityAuthenticationActivity.this, ImageUploadUtils.fils2Parts("file", mList, MediaType.parse("image/*")));
                        }
                    }
                });
    }

    /**
     * 根据Uri获取路径
     *
     * @param contentUri
     * @return
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // Queries the media DATA column. It returns that value when a row and the column exist;
        // otherwise it falls back to the uri's own path, including when the query returns no
        // cursor. The cursor is closed before returning.
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            String filePath = contentUri.getPath();
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst() && index >= 0) {
                filePath = cursor.getString(index);
            }
            cursor.close();
            return filePath;
        }
    }
}
