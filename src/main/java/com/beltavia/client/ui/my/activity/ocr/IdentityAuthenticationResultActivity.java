/*
 * Shows the two identity images whose URIs arrive as intent extras, sends an identity request
 * through the presenter, and on the commit button opens a success dialog that can lead to
 * SampleLivenessActivity. init attaches the top bar and loads the images, fetchData hands a
 * request map to the presenter, and onSuccess handles results tagged "identity". Opening the
 * liveness screen needs write storage, read storage and camera permissions. requestPermission asks
 * for at most one missing permission per tap, and onRequestPermissionsResult only reacts to
 * refusals, so the screen opens on a tap made after all three are granted.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oliveapp.libcommon.utility.LogUtil;
import com.beltavia.client.R;
import com.beltavia.client.customview.lemondialog.LemonHello;
import com.beltavia.client.customview.lemondialog.LemonHelloAction;
import com.beltavia.client.customview.lemondialog.LemonHelloInfo;
import com.beltavia.client.customview.lemondialog.LemonHelloView;
import com.beltavia.client.customview.lemondialog.adapter.LemonHelloEventDelegateAdapter;
import com.beltavia.client.customview.lemondialog.interfaces.LemonHelloActionDelegate;
import com.beltavia.client.data.my.IdentityAuthenticationBean;
import com.beltavia.client.presenter.my.ocr.IdentityAuthenticationPresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.my.activity.ocr.livingthing.liveness.SampleLivenessActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.ImageLoader;
import com.beltavia.client.view.ViewImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份认证结果页面
 */

public class IdentityAuthenticationResultActivity extends BaseMvpActivity<ViewImpl, IdentityAuthenticationPresenter> implements Topbar.TopbarClickListener, ViewImpl {
    @BindView(R.id.topbar_identity_result)
    Topbar topbar;

    @BindView(R.id.positive_iv1)
    ImageView positive_iv1;
    @BindView(R.id.negative_iv2)
    ImageView negative_iv2;
    /**
     * Image URIs parsed in init from the "positiveUri" and "negativeUri" extras and used only to
     * fill the two image views.
     */
    Uri uri1, uri2;
    /**
     * Request codes passed to requestPermissions; they are distinct so onRequestPermissionsResult
     * can tell which single permission an answer belongs to.
     */
    private static final int PERMISSION_READ_EXTERNAL_STORAGE = 101;
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 102;
    private static final int PERMISSION_CAMERA = 103;


    @Override
    protected void init(Bundle save) {
        topbar.setListener(this);
        // With no intent there are no extras to read, so a toast is shown and both image views
        // stay empty.
        if (null == getIntent()) {
            Toast.makeText(this, "数据异常请重新尝试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both extras are expected to hold URI strings.
        uri1 = Uri.parse(getIntent().getStringExtra("positiveUri"));
        uri2 = Uri.parse(getIntent().getStringExtra("negativeUri"));
        // The image views must already be bound when init runs, because they are passed straight
        // to ImageLoader.
        ImageLoader.loadUriImage(IdentityAuthenticationResultActivity.this, uri1, positive_iv1);
        ImageLoader.loadUriImage(IdentityAuthenticationResultActivity.this, uri2, negative_iv2);
    }

    @Override
    protected void fetchData() {
        // The map holds a single customerId entry and goes to the presenter together with this
        // activity.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", "");
        mPresenter.identityInfo(IdentityAuthenticationResultActivity.this, map);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.identity_authentication_result;
    }

    @Override
    protected IdentityAuthenticationPresenter initPresenter() {
        return new IdentityAuthenticationPresenter();
    }

    @Override
    public void leftClick() {
        finishActivities(IdentityAuthenticationResultActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onSuccess(String tag, Object object) {
        // Results with any other tag are ignored; for this tag the object is cast, so anything
        // other than an IdentityAuthenticationBean throws ClassCastException.
        if (tag.equals("identity")) {
            IdentityAuthenticationBean identityAuthenticationBean = (IdentityAuthenticationBean) object;
        }
    }

    @Override
    public void onError() {

    }

    @OnClick(R.id.identity_commit)
    public void onclick(View gview) {
        // The ViewBinding wires only the commit button to this method, so the switch has a single
        // case.
        switch (gview.getId()) {
            case R.id.identity_commit:
                // The dialog has one action. Tapping it opens the liveness screen only when
                // requestPermission returns true and hides the dialog either way; touching the
                // mask also hides it.
                LemonHello.getSuccessHello("提交成功", "恭喜您，个人信息认证成功，即将为您跳转个人信息识别。")
                        .setContentFontSize(14)
                        .addAction(new LemonHelloAction("我知道啦", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction action) {
                                // A false result means a permission request has just been sent;
                                // nothing reopens the dialog after the grant, so the user must tap
                                // commit again.
                                if (requestPermission()) {
                                    Intent intent = new Intent(IdentityAuthenticationResultActivity.this, SampleLivenessActivity.class);
                                    startActivity(intent);
                                }
                                helloView.hide();
                            }
                        })).setEventDelegate(new LemonHelloEventDelegateAdapter() {
                    @Override
                    public void onMaskTouch(LemonHelloView helloView, LemonHelloInfo helloInfo) {
                        super.onMaskTouch(helloView, helloInfo);
                        helloView.hide();
                    }
                }).show(this);
                break;
        }
    }

    /**
     * 申请系统权限
     */
    private boolean requestPermission() {
        //申请写入外部存储
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            // Checks run in the order write storage, read storage, camera, and only the first
            // denied one is requested before returning false. Example: write granted and read
            // denied requests READ with code 101, and the camera is not checked on this call. The
            // method returns true only when none of the three is denied.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
            return false;
        }
        //申请读取外部存储
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_EXTERNAL_STORAGE);
            return false;
        }
        //申请照相机
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return false;
        }
        return true;
    }

    /**
     * 申请权限后的回调
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // Each request asks for one permission, so only grantResults[0] is read, and an empty
        // array counts as a refusal. A grant changes nothing here; a refusal shows a long toast,
        // and any exception is logged instead of thrown.
        switch (permsRequestCode) {
            case PERMISSION_READ_EXTERNAL_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        Toast.makeText(this, "请打开存储读写权限，确保APP正常运行", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Failed to request Permission", e);
                }
                break;
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        Toast.makeText(this, "请打开存储读写权限，确保APP正常运行", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Failed to request Permission", e);
                }
                break;
            // The two storage codes share one message; the camera refusal uses its own.
            case PERMISSION_CAMERA:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        Toast.makeText(this, "没有摄像头权限我什么都做不了哦!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Failed to request Permission", e);
                }
                break;
        }
    }
}
