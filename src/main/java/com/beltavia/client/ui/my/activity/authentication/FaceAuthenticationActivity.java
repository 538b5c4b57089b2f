/*
 * Runs a face-verification step inside a bridge-enabled WebView and turns its result into the next
 * screen. init reads contractId and titleName from the Intent, configures the WebView, its JS
 * bridge handlers and its clients, then calls getAuthUrl, whose returned URL is loaded into the
 * page. When the page navigates to the custom success URL, shouldOverrideUrlLoading copies
 * contractId, orderNo and sid out of the query into fields shared with getImgUrl, which posts them
 * and, on a "0" return code, opens the success screen. Both requests are wrapped in a loading
 * dialog built by initDialog and dismissed by cancelLoading.
 */
package com.beltavia.client.ui.my.activity.authentication;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.orhanobut.logger.Logger;
import com.beltavia.client.R;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.auth.AuthImgUrlBean;
import com.beltavia.client.data.auth.AuthUrlBean;
import com.beltavia.client.model.loader.AuthLoader;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.my.activity.AuthenticationActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.WBH5FaceVerifySDK;

import java.util.HashMap;

import rx.functions.Action1;

@SuppressLint("CheckResult")
public class FaceAuthenticationActivity extends BaseActivity {

    @BindView(R.id.topbar_aboutWe)
    Topbar topbarAboutWe;
    @BindView(R.id.face_web_view)
    BridgeWebView faceWebView;

    /**
     * Read from the Intent in init, then replaced by the value in the success callback URL when
     * that URL carries all three keys; forwarded to the success screen.
     */
    private String contractId;
    private String titleName;
    /**
     * sid and orderNo start empty and are set only by the success callback, so getImgUrl posts
     * empty strings if the callback query lacked any of the three keys.
     */
    private String sid = "";
    private String orderNo = "";
    private AuthLoader authLoader;
    /**
     * Shared by initDialog, showLoading and cancelLoading; initDialog replaces it with a new
     * Dialog on each request.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_face_authentication;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created first because getAuthUrl, called at the end of init, and later getImgUrl both
        // depend on it.
        authLoader = new AuthLoader();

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

        // JavaScript must be on for the bridge and the verification page; LOAD_NO_CACHE makes each
        // load come from the network rather than the cache.
        faceWebView.getSettings().setJavaScriptEnabled(true);
        faceWebView.getSettings().setDomStorageEnabled(true);
        faceWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Receives bridge messages sent without a handler name; it only shows the data in a long
        // toast and never calls function, so the page gets no reply.
        faceWebView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                String msg = "默认接收到js的数据：" + data;
                Toast.makeText(FaceAuthenticationActivity.this, msg, Toast.LENGTH_LONG).show();
            }

        });
        // Handles messages the page sends under the name submitFromWeb; like the default handler,
        // it only toasts the data.
        faceWebView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                Toast.makeText(mContext, "接收到JS数据：" + data, Toast.LENGTH_SHORT).show();
            }
        });

        // Lets the verification SDK apply its own WebView settings after the ones above.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(faceWebView, getApplicationContext());
        faceWebView.setWebChromeClient(new WebChromeClient() {
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Before API 21, file-chooser requests from the page are handed to the SDK's
                // recording helper; this overload and the next one, which adds a capture argument,
                // carry no @Override because they are not part of the public WebChromeClient API.
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType,
                        FaceAuthenticationActivity.this)) {
                }
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType,
                        FaceAuthenticationActivity.this)) {
                }
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // On API 21 and later, file-chooser requests go through the SDK's API 21 recording
                // helper.
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, FaceAuthenticationActivity.this, fileChooserParams)) {
                }
                // Returning true tells the WebView that the app owns filePathCallback and will
                // deliver the chosen file itself.
                return true;
            }
        });
        faceWebView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                //获取指定协议的数据
                if (url.contains("vanliancus://faceVerificationSuccess?")) {
                    // Takes the text after the first '?': for example, a success URL ending in
                    // ?contractId=7&orderNo=A1&sid=S9 gives contractId=7&orderNo=A1&sid=S9, and a
                    // second '?' would cut the query at that point.
                    String data = url.split("\\?")[1];
                    //拆解数据
                    if (data.contains("contractId") && data.contains("orderNo") && data.contains("sid")) {

                        // Pairs are matched by substring, not by exact key, so the example sets
                        // contractId to 7, orderNo to A1 and sid to S9, and a pair whose text
                        // contains more than one key name sets each of those fields.
                        String[] splits = data.split("&");
                        for (int i = 0; i < splits.length; i++) {
                            // The limit keeps an empty value, so a pair such as "sid=" gives
                            // an empty s[1].
                            String[] s = splits[i].split("=", 2);
                            if (splits[i].contains("contractId")) {

                                contractId = s[1];
                            }
                            if (splits[i].contains("orderNo")) {

                                orderNo = s[1];
                            }
                            if (splits[i].contains("sid")) {

                                sid = s[1];
                            }
                        }
                    }
                    Logger.d("指定接收到js的数据：" + url);

                    //执行相应业务逻辑
                    getImgUrl();
                    Logger.d(request.getUrl().toString());
                    // Returning true keeps the WebView from loading the callback URL itself; the
                    // result request has already been started by getImgUrl.
                    return true;
                }
                /**
                 * 返回true，表示WebView不再处理，而是交由系统处理
                 * 返回false，表示由WebView继续处理
                 */
                view.loadUrl(request.getUrl().toString());
                return false;
            }

        });
        // Called last, after the clients and bridge handlers are installed, so the page it loads
        // runs with them in place.
        getAuthUrl();
    }

    /**
     * Posts orderNo and sid to fetch the face result. A "0" return code opens
     * AuthenticationSuccessActivity with all four values and closes any open
     * AuthenticationActivity; any other code shows the server message. In every outcome, including
     * a request error, the dialog is dismissed and this screen finishes.
     */
    private void getImgUrl() {
        initDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("sid", sid);
        authLoader.getFaceImgUrl(params).subscribe(new Action1<HttpResult<AuthImgUrlBean>>() {
            @Override
            public void call(HttpResult<AuthImgUrlBean> authImgUrlBeanHttpResult) {

                cancelLoading();
                // Writing "0".equals means a null return code counts as failure instead of
                // throwing.
                if ("0".equals(authImgUrlBeanHttpResult.getReturncode())) {
                    Intent intent = new Intent(FaceAuthenticationActivity.this, AuthenticationSuccessActivity.class);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("sid", sid);
                    intent.putExtra("titleName", titleName);
                    startActivity(intent);
                    finishActivities(AuthenticationActivity.class);

                } else {
                    Toast.makeText(mContext, authImgUrlBeanHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                cancelLoading();
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Requests the verification page URL for contractId with systemType set to android. On "0" the
     * URL from the result is loaded into the WebView; otherwise a retry message is toasted. Unlike
     * getImgUrl, this keeps the screen open on failure.
     */
    private void getAuthUrl() {
        initDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("contractId", contractId);
        params.put("systemType", "android");
        authLoader.getFaceAuthUrl(params).subscribe(new Action1<HttpResult<AuthUrlBean>>() {
            @Override
            public void call(HttpResult<AuthUrlBean> authUrlBeanHttpResult) {

                if (authUrlBeanHttpResult.getReturncode().equals("0")) {
                    faceWebView.loadUrl(authUrlBeanHttpResult.getResult().getVerifyUrl());
                } else {
                    Toast.makeText(mContext, "获取人脸识别功能失败，请重试!", Toast.LENGTH_SHORT).show();
                }

                // The dialog is dismissed once loadUrl returns, while the page goes on loading in
                // the WebView.
                cancelLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                cancelLoading();
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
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
     * Dismisses the dialog only if it exists and is showing. Off the main thread, the check and
     * the dismiss are posted to the UI thread, where a dismiss exception is caught and printed.
     * With no dialog, it does nothing.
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
     * Shows the dialog only if it exists and is not already visible, either directly on the main
     * thread or by posting to the UI thread; an exception from show is caught and printed.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the verification SDK, whatever its request code.
        super.onActivityResult(requestCode, resultCode, data);

        boolean ret;
        ret = WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
    }
}
