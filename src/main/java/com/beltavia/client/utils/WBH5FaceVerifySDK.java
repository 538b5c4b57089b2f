/*
 * Prepares a WebView for a face-check page and answers its request for a video. A chooser request
 * of type "video/webank" keeps the page's callback in the shared instance and starts the camera
 * with VIDEO_REQUEST. The activity result then goes to receiveH5FaceVerifyResult, which passes the
 * video to the kept callback and forgets it. Each recording therefore answers one chooser.
 */
package com.beltavia.client.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 腾讯H5刷脸的WebView配置：the face-check page asks for a video through a file chooser of type
 * "video/webank"; this records it with the front camera and hands it back to the page.
 */
public class WBH5FaceVerifySDK {
    /**
     * The request code given to startActivityForResult and checked on return, so results of other
     * requests pass through untouched.
     */
    private static final int VIDEO_REQUEST = 0x11;
    private static final String VIDEO_TYPE = "video/webank";

    private static WBH5FaceVerifySDK instance;
    /**
     * At most one callback of each kind is held. A second chooser request before the result
     * replaces the first.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A fixed zoom of 100 keeps the page's text at its own size whatever font scale the device
        // uses.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The page recognises the host by this mark in the user agent.
        settings.setUserAgentString(settings.getUserAgentString() + ";webank/h5face;webank/1.0");
    }

    /**
     * Hands the recorded video to the waiting page; true when the result was the recording's.
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // A cancelled recording, or one with no data, gives null. Null still answers the page's
        // callback.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        // The Lollipop callback is tried first. Setting it to null afterwards keeps a later result
        // from reaching it a second time.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        // True for any result with this request code, even when no callback was waiting.
        return true;
    }

    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (VIDEO_TYPE.equals(acceptType)) {
            mUploadMessage = uploadMsg;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // Only the first accept type is compared. An empty or different list returns false, so the
        // caller can handle that chooser itself.
        if (acceptTypes != null && acceptTypes.length > 0 && VIDEO_TYPE.equals(acceptTypes[0])) {
            mUploadCallbackAboveL = filePathCallback;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }
}
