/*
 * Collects a handwritten signature, saves it as an image, shows it in a preview and sends it as
 * Base64 text to sign a contract. init asks for storage permissions, reads the contract id and
 * title from the launching intent, and wires the confirm and clear buttons. On confirm, the
 * drawing view saves a file and calls back. The callback decodes that file to a bitmap, stores the
 * bitmap's PNG Base64 form in bbbUrlBase64, and hands a request map to the presenter. A
 * "signContract" success opens SignSuccessActivity and closes this screen and ContractPdfActivity.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.umeng.socialize.net.utils.Base64;
import com.beltavia.client.R;
import com.beltavia.client.presenter.qianyue.QianyuePresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.my.view.HandWriteView;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 手写屏
 */
public class HandWritingActivity extends BaseMvpActivity<ViewImpl, QianyuePresenter> implements Topbar.TopbarClickListener, ViewImpl {
    @BindView(R.id.view)
    HandWriteView view;
    @BindView(R.id.iv_x)
    ImageView iv_x;
    @BindView(R.id.topbar_hand_writing)
    Topbar topbar;
    /**
     * Both start as empty strings but are overwritten in init by the intent extras, which are null
     * if the launcher did not pass them.
     */
    private String contractId="",titleName="";

    @Override
    protected int getLayoutID() {
        // Android accepts requestWindowFeature only before content is set, so this relies on
        // getLayoutID being called before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_hand_writing;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(Bundle savedInstanceState) {
        // Runtime permission checks exist only from API 23. The request is made if either storage
        // permission is denied, and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 1365);
            }
        }

        view.setPaintColor(Color.parseColor("#B4A078"));//设置画笔颜色

        // contractId is later sent in the sign request and passed on to SignSuccessActivity;
        // titleName is only passed on.
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");

        findViewById(R.id.result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels any earlier load into the preview so a new signature is not overwritten
                // by a pending old one.
                Glide.clear(iv_x);
                // An empty pad shows a toast instead of being saved.
                if (view.isSign()) {
                    try {
                        mPermissionList.clear();
                        if (mPermissionList.isEmpty()) {
                            // Same Download/vl_sign.png file under external storage that the
                            // preview below loads.
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Download/vl_sign.png";
                            view.save(HandWritingActivity.this, "", new HandWriteView.lubanOnclickListener() {
                                @Override
                                public void lubanOnclick(File mypath) {
                                     // A fresh timestamp signature gives Glide a new cache key
                                     // each time, so a rewritten vl_sign.png is not served from
                                     // its cache.
                                     String signature = String.valueOf(System.currentTimeMillis());
                                    // getUriForFile throws unless this authority matches a
                                    // FileProvider declared for the app.
                                    Glide.with(HandWritingActivity.this).load(FileProvider.getUriForFile(HandWritingActivity.this, "com.beltavia.client.fileProvider", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "vl_sign.png"))).signature(new StringSignature(signature)).placeholder(R.drawable.default_icon).into(iv_x);

                                    mypath.getName();
                                    // decodeFile returns null when the file cannot be decoded, for
                                    // example if it is not fully written yet.
                                    Bitmap bitmap = BitmapFactory.decodeFile(mypath.getAbsolutePath());
                                    if (bitmap == null) {
                                        //2秒后再读取一次图片
                                        try {
                                            Thread.sleep(2000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        bitmap = BitmapFactory.decodeFile(mypath.getAbsolutePath());
                                    }
                                    // A bitmap still null after the retry ends the save here,
                                    // since fileToBase needs a bitmap to compress.
                                    if (bitmap == null) {
                                        Toast.makeText(HandWritingActivity.this, "签名保存失败，请重试", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The Base64 text must be stored before http runs, because
                                    // http reads it from this field rather than from the bitmap.
                                    bbbUrlBase64 = fileToBase(path, bitmap);
                                    // The presenter reports back through onSuccess with the tag
                                    // "signContract".
                                    http(bitmap);
                                }
                            });
                        } else {
                            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
                            ActivityCompat.requestPermissions(HandWritingActivity.this, permissions, 1);
                        }
                    } catch (
                            IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(HandWritingActivity.this, "还没有进行签名", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.eliminate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes the pad so the user can redraw; the preview image stays until the next
                // confirm.
                view.clear();
            }
        });
        // Registers this activity for topbar clicks; only leftClick does anything.
        topbar.setListener(this);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both the buffer and
     * the caller's input stream.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        inStream.close();
        return outSteam.toByteArray();
    }

    /**
     * Passes the same two extras on, then asks the base class to finish this screen and
     * ContractPdfActivity.
     */
    private void gotoOther() {
        Intent intent = new Intent(HandWritingActivity.this, SignSuccessActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("titleName", titleName);
        startActivity(intent);
        finishActivities(HandWritingActivity.class);
        finishActivities(ContractPdfActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, for any request code; with the request from init that
        // is WRITE_EXTERNAL_STORAGE. A denial closes the screen, since saving the signature needs
        // storage.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "您拒绝了读写存储权限！这将无法进行签名", Toast.LENGTH_LONG).show();
            finishActivities(HandWritingActivity.class);
        }
    }

    /**
     * Same chunked copy as readStream, but the input stream is left open for the caller to close.
     */
    public static byte[] getBytes(InputStream is) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            byteStream.write(buffer, 0, len);
        }
        byteStream.close();
        byte[] bytes = byteStream.toByteArray();
        return bytes;
    }

    /**
     * The returned text comes from the bitmap alone. For PNG, Bitmap.compress ignores the quality
     * value 30, because PNG is lossless, so the result is the full PNG encoded as Base64.
     */
    public String fileToBase(String filePath, Bitmap bitmap) {
        File file = new File(filePath);
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream compressByteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 30, compressByteArrayOutputStream);
        String base64code = Base64.encodeBase64String(compressByteArrayOutputStream.toByteArray());
        return base64code;
    }

    /**
     * Encodes as JPEG at quality 100. It returns null for a null bitmap or on IOException. The
     * second flush and close in finally have no effect on a ByteArrayOutputStream.
     */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = null;
        try {
            if (bitmap != null) {
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                return Base64.encodeBase64String(stream.toByteArray());

            } else {
                return null;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSuccess(String tag, Object object) {
        // Only the "signContract" tag is handled; other tags are ignored.
        switch (tag) {
            case "signContract":
                gotoOther();
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void leftClick() {
        // The topbar's left button closes the screen without sending anything.
        finishActivities(HandWritingActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected QianyuePresenter initPresenter() {
        return new QianyuePresenter();
    }

    @Override
    protected void fetchData() {

    }

    /**
     * Sends contractId and signatureImage. signatureImage comes from bbbUrlBase64, so that field
     * must already be set.
     */
    private void http(Bitmap bitmap) {
        HashMap<String, String> map = new HashMap<>();
        map.put("contractId", contractId);
        map.put("signatureImage", bbbUrlBase64);
        mPresenter.signContract(HandWritingActivity.this, map);
    }

    String[] permissions = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Holds the PNG Base64 of the last saved signature. It starts empty and is replaced on each
     * confirm that decodes a bitmap.
     */
    public String bbbUrlBase64 = "";
}
