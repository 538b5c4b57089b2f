/*
 * Shows a contract-signing page in a BridgeWebView and opens SignSuccessActivity once the page
 * reports that signing is done. init reads contractId and titleName from the launching Intent,
 * wires the top bar, the WebView clients, the file chooser and the JS bridge handlers, then calls
 * getAuthUrl, which asks AuthLoader for the signing URL for contractId and loads it. Completion
 * arrives either through the submitFromWeb bridge handler or through a navigation to the success
 * scheme URL. Both paths parse contractId and signMoney from a key=value&key=value string and pass
 * them, with titleName, to SignSuccessActivity. A single Dialog field backs the loading indicator:
 * initDialog builds it, and page-load events and the request callbacks show or dismiss it.
 */
package com.beltavia.client.data.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.orhanobut.logger.Logger;
import com.beltavia.client.R;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.model.loader.AuthLoader;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.my.activity.ocr.SignSuccessActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.WBH5FaceVerifySDK;

import java.util.HashMap;

import rx.functions.Action1;

public class SignContractActivity extends BaseActivity {

    @BindView(R.id.topbar_aboutWe)
    Topbar topbarAboutWe;
    @BindView(R.id.top_bar_contener)
    LinearLayout topBarContener;
    @BindView(R.id.face_web_view)
    BridgeWebView faceWebView;

    private AuthLoader authLoader;
    /**
     * contractId starts from the Intent and may be overwritten by values parsed from the page;
     * signMoney is set only by that parsing and stays null until then.
     */
    private String contractId, signMoney, titleName;
    /**
     * Null until initDialog runs on the main thread; until then showLoading and cancelLoading do
     * nothing.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sign_contract;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        authLoader = new AuthLoader();
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        // The left button closes this screen; the right button does nothing.
        topbarAboutWe.setListener(new Topbar.TopbarClickListener() {
            @Override
            public void leftClick() {
                SignContractActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Shows the loading dialog when a page starts and hides it when the page finishes, keeping
        // clicked links inside this WebView.
        faceWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                cancelLoading();
            }
        });

        // Applies the WBH5FaceVerifySDK settings to faceWebView before getAuthUrl loads any page.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(faceWebView, getApplicationContext());

        // Hands file requests from the page to WBH5FaceVerifySDK. The openFileChooser overloads
        // are not part of the public WebChromeClient API, so they carry no @Override.
        faceWebView.setWebChromeClient(new WebChromeClient() {

            // File chooser hooks for WebViews below API 21
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, SignContractActivity.this)) {
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, SignContractActivity.this)) {
                }
            }

            // For Android  >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returns true whatever the SDK call reports, telling the WebView that this client
                // has taken over filePathCallback.
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, SignContractActivity.this,
                        fileChooserParams)) {
                }
                return true;
            }
        });


        // Bridge messages sent without a registered handler name are shown as a long Toast,
        // prefixed with a label for received data.
        faceWebView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String str = "默认接收到js的数据：" + data;
                Toast.makeText(SignContractActivity.this, str, Toast.LENGTH_LONG).show();
            }
        });
        // Handles submitFromWeb calls. For example, data "contractId=12&signMoney=500" splits on &
        // into two pairs; each pair splits on =, setting contractId to 12 and signMoney to 500. If
        // either key is missing, both fields keep their old values and the success screen still
        // opens.
        faceWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data.contains("contractId") && data.contains("signMoney")){
                    String[] split = data.split("&");
                    for (int i = 0; i < split.length; i++) {
                        String[] split1 = split[i].split("=");
                        if (split[i].contains("contractId")){
                            contractId = split1[1];
                        }
                        if (split[i].contains("signMoney")){
                            signMoney = split1[1];
                        }
                    }
                }
                Logger.d("指定接收到js的数据：" + data);
                Intent intent = new Intent(SignContractActivity.this,SignSuccessActivity.class);
                intent.putExtra("contractId",contractId);
                intent.putExtra("signMoney",signMoney);
                intent.putExtra("titleName",titleName);
                // Unlike the URL path below, this path does not finish the activity, so pressing
                // back returns to the signing page.
                startActivity(intent);
            }
        });
        // On API 21 and later, a URL containing the success scheme is parsed and ends this screen
        // by returning true; any other URL is loaded into this same view.
        faceWebView.setWebViewClient(new WebViewClient() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
       //JS上传调用的数据地址
                String url = request.getUrl().toString();
                if (url.contains("vanliancus://onlineSignSuccess?")){
                    // Takes the text after the first ?. For example, a success URL ending in
                    // "?contractId=12&signMoney=500" gives "contractId=12&signMoney=500", which is
                    // then parsed the same way as submitFromWeb data.
                    String s = url.split("\\?")[1];
                    if (s.contains("contractId") && s.contains("signMoney")){
                        String[] split = s.split("&");
                        for (int i = 0; i < split.length; i++) {
                            String[] split1 = split[i].split("=");
                            if (split[i].contains("contractId")){
                                contractId = split1[1];
                            }
                            if (split[i].contains("signMoney")){
                                signMoney = split1[1];
                            }
                        }
                    }
                    Logger.d("指定接收到js的数据：" + url);
                    Intent intent = new Intent(SignContractActivity.this,SignSuccessActivity.class);
                    intent.putExtra("contractId",contractId);
                    intent.putExtra("signMoney",signMoney);
                    intent.putExtra("titleName",titleName);
                    startActivity(intent);
                    // Calling finish after startActivity removes the signing page from the back
                    // stack.
                    finish();
                    return true;/**如果设置为true表示当前网页的跳转被wevview内核拦截*/
                }else{
                    view.loadUrl(request.getUrl().toString());
                }

                return false;
            }
        });
        // Runs last, so the clients and handlers are in place before the signing page loads.
        getAuthUrl();
    }

    /**
     * 获取签约url
     */
    private void getAuthUrl() {
        // Builds and shows the loading dialog before the request starts; each callback below
        // dismisses it.
        initDialog(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("contractId", contractId);
        map.put("systemType", "android");
        authLoader.getSignUrl(map).subscribe(new Action1<HttpResult<String>>() {
            @Override
            public void call(HttpResult<String> result) {
                // Return code "0" is taken as success, and result holds the signing URL to load;
                // any other code shows the server's message instead.
                if (result.getReturncode().equals("0")) {
                    faceWebView.loadUrl(result.getResult());
                } else {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                cancelLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Request errors end up here: the dialog is dismissed and the throwable's message
                // is shown as a Toast.
                cancelLoading();
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Inflates dialog_progress_net into a Dialog with the loading_dialog style, starts
     * loading_animation on its image, and shows it. The dialog is built only when this runs on the
     * main thread, because views must be created there.
     */
    public void initDialog(Context context) {
        // 添加网络请求loading框
        if (Looper.getMainLooper() == Looper.myLooper()) {
            View mProgressView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_progress_net, null);
            ImageView progressImage = (ImageView) mProgressView
                    .findViewById(R.id.image_progress);
            dialog = new Dialog(context, R.style.loading_dialog);
            dialog.setContentView(mProgressView);
            progressImage.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.loading_animation));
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
     * 取消loading层
     */
    public void cancelLoading() {
        // On the main thread the dialog is dismissed directly. Otherwise the dismiss is posted to
        // the UI thread, which checks dialog again when the Runnable runs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    /**
     * 显示loading层
     */
    public void showLoading() {
        // Does nothing if the dialog was never built or is already visible. Any exception from
        // show is printed and ignored, on either thread.
        if (dialog != null && !dialog.isShowing()) {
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
                            // 显示loading框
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
