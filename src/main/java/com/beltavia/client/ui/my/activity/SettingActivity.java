/*
 * Runs the settings screen, which shows a four-row list next to bound rows for the version check,
 * agreement, about page, store rating, feedback, cache clearing, sharing and logout. List-row taps
 * and @OnClick taps lead to the same actions. The version check first asks for storage-write
 * permission, and a grant calls the presenter's version request. Logout sends a broadcast, drops
 * the push alias and the chat session, and posts a form through post_request. post_request parses
 * the reply with Gson on OkHttp's callback thread and passes it to onSuccess, which also handles
 * the version-check result under any other request type.
 */
package com.beltavia.client.ui.my.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.my.ApkModel;
import com.beltavia.client.data.my.SettingBean;
import com.beltavia.client.data.my.ocr.VerificationCodeBean;
import com.beltavia.client.permissions.EasyPermission;
import com.beltavia.client.presenter.my.SettingPresenter;
import com.beltavia.client.service.DownloadService;
import com.beltavia.client.thirdparty.glide.GlideCatchUtil;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.ui.login.UserAgreementActivity;
import com.beltavia.client.ui.my.adapter.SettingAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.client.utils.wxapi.ShareUtils;
import com.beltavia.client.view.ViewImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity is its own topbar, list-item, view and permission callback, so each interface's
 * events arrive in the methods below.
 */
public class SettingActivity extends BaseMvpActivity<ViewImpl, SettingPresenter> implements Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener, ViewImpl, EasyPermission.PermissionCallback {

    @BindView(R.id.topbar_setting)
    Topbar topbar;
    @BindView(R.id.recyclerView_Setting)
    RecyclerView mRecyclerView;
    private SettingAdapter mAdapter;
    /**
     * Reused by every initData call, which clears it first.
     */
    private List<SettingBean> mList = new ArrayList<>();
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Share popup from the latest showPopwindow call; its click listeners dismiss it through this
     * field.
     */
    PopupWindow window;
    private ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();
    /**
     * Overwritten by each post_request call.
     */
    Request request;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SettingAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        initData();
    }

    /**
     * Rebuilds the four list rows and the cache and version labels; it is called again after a
     * successful cache clear so the shown size updates.
     */
    private void initData() {
        tv_cache.setText(GlideCatchUtil.getInstance().getCacheSize());
        // Shown bare in tv_version and with a "v" prefix in the first row, e.g. 2.9.1 becomes
        // v2.9.1.
        String versionName = "2.9.1";
        tv_version.setText(versionName);
        // Without the clear, each refresh after a cache clear would append another four rows.
        mList.clear();
        SettingBean bean1 = new SettingBean("当前版本", "v" + versionName, true);
        SettingBean bean2 = new SettingBean("用户协议", "", true);
        SettingBean bean3 = new SettingBean("关于禾木", "", true);
        // This is the last row at index 3, which onItemClick detects as size - 1 to run cache
        // clearing.
        SettingBean bean4 = new SettingBean("清理缓存", GlideCatchUtil.getInstance().getCacheSize(), false);
        mList.add(bean1);
        mList.add(bean2);
        mList.add(bean3);
        mList.add(bean4);
        mAdapter.setNewData(mList);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        if (position == 0) {
            // Request code 123 comes back through onRequestPermissionsResult; a grant starts the
            // version check in onPermissionGranted.
            EasyPermission.with(this)
                    .rationale("此应用程序需要访问您的SD卡，以便于您的使用")
                    .addRequestCode(123)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
            return;
        } else if (position == 1) {
            startActivity(new Intent(this, UserAgreementActivity.class));

        }

        if (position == 2) {
            startActivity(new Intent(this, AboutWeActivity.class));
        } else {
            // Matches the cache row by being last rather than by a fixed index.
            if (position == adapter.getData().size() - 1) {
                if (GlideCatchUtil.getInstance().clearCacheDiskSelf()) {
                    // A Handler created here uses the UI thread's looper; the 200 ms delay passes
                    // before the snackbar shows and the list refreshes with the new size.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Snackbar.make(mRecyclerView, "清理成功！", Snackbar.LENGTH_SHORT).show();
                            initData();
                        }
                    }, 200);

                } else {
                    Snackbar.make(mRecyclerView, "清理失败！请稍后再试。", Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.ll_guanyuwomen, R.id.ll_fuwutiaokuan, R.id.ll_haoping, R.id.ll_jianiyyufankui, R.id.ll_qinglihuancun, R.id.ll_tuijianhaoyou, R.id.tv_outlogin, R.id.ll_dangqianbanben})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_dangqianbanben:
                // Same permission request as list row 0, so both paths reach the version check.
                EasyPermission.with(this)
                        .rationale("此应用程序需要访问您的SD卡，以便于您的使用")
                        .addRequestCode(123)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.ll_guanyuwomen:
                startActivity(new Intent(this, AboutWeActivity.class));

                break;
            case R.id.ll_fuwutiaokuan:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.ll_haoping:
                try {
                    // Opens this package's page through the market: scheme. With no app to handle
                    // it, startActivity throws, and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    Toast.makeText(this, "亲,未找到已上架的应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;
            case R.id.ll_jianiyyufankui:
                startActivity(new Intent(this, SuggestionsAndFeedback.class));

                break;
            case R.id.ll_qinglihuancun:

                if (GlideCatchUtil.getInstance().clearCacheDiskSelf()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Snackbar.make(mRecyclerView, "清理成功！", Snackbar.LENGTH_SHORT).show();
                            initData();
                        }
                    }, 200);

                } else {
                    Snackbar.make(mRecyclerView, "清理失败！请稍后再试。", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_tuijianhaoyou:
                showPopwindow();
                break;
            case R.id.tv_outlogin:
                // Announces logout through a broadcast whose action and exitLogin extra are what a
                // receiver must match.
                Intent intent = new Intent();
                intent.setAction("com.beltavia.client.addproject");
                intent.putExtra("exitLogin", "exitLogin");
                sendBroadcast(intent);
                // The new thread only posts to the UI thread, so the push and chat logout calls
                // below run on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PushAgent mPushAgent = PushAgent.getInstance(SettingActivity.this);
                                String user_id = (String) SPUtils.get(SettingActivity.this, "user_id", "");
                                // The push alias is only removed when a user id is stored.
                                if (!TextUtils.isEmpty(user_id)) {
                                    mPushAgent.deleteAlias(user_id, "VLJZ", new UTrack.ICallBack() {

                                        @Override
                                        public void onMessage(boolean isSuccess, String message) {
                                            Log.e("MyFragment", "onMessage(MyFragment.java:272)issuccess" + isSuccess + "message=" + message);
                                        }
                                    });
                                }


                                ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("SettingActivity", "onSuccess(SettingActivity.java:235)注销im成功");
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        Log.e("SettingActivity", "onError(SettingActivity.java:247)注销im失败");
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }
                                });

                            }
                        });
                    }
                }).start();
                // The logout POST carries an empty form; its parsed reply returns to onSuccess
                // under the exitLogin type.
                FormBody.Builder map_exitlogin = new FormBody.Builder();
                post_request(Api.URL_Y + "api/logout", "exitLogin", VerificationCodeBean.class, map_exitlogin);
                // Stored preferences are cleared right after the request is enqueued, without
                // waiting for the server's reply.
                SPUtils.clear(this);


                break;
        }
    }

    /**
     * Starts the given screen with a plain intent and no extras.
     */
    void jumpPage(Class<? extends BaseActivity> clazz) {
        startActivity(new Intent(this, clazz));
    }


    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String requestType, Object object) {
        if (requestType.equals("exitLogin")) {
            VerificationCodeBean exitLogin = (VerificationCodeBean) object;
            // Only meta code "0" counts as a finished logout; any other code leaves the screen as
            // it is.
            if (exitLogin.getMeta().getCode().equals("0")) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showToastKQ(SettingActivity.this, "退出成功", 0);
                                exit(false);
                            }
                        });
                    }
                }).start();
                // Runs on the calling thread right after the toast and exit are posted, not after
                // they run.
                jumpPage(LoginActivity.class);
            }


        } else {
            // Any request type other than exitLogin is cast to ApkModel; a null result ends the
            // method silently.
            final ApkModel result = (ApkModel) object;
            if (result == null) {
                return;
            }
            // Local version number compared against the server's: with a server value of 26, 25 <
            // 26 shows the update dialog; with 25 or lower, the up-to-date toast shows.
            final int versionCode = 25;
            if (versionCode < result.getVersionCode()) {
                // 不是最新版
                new AlertDialog.Builder(this)
                        .setTitle("版本更新")
                        .setMessage(result.getChangeLog().replace("|", "\n"))
                        .setPositiveButton("确定更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The download URL from the result goes to DownloadService as the
                                // "url" extra.
                                Intent intent = new Intent(SettingActivity.this, DownloadService.class);
                                intent.putExtra("url", result.getAppDownloadPath());
                                startService(intent);
                            }
                        }).create().show();
            } else {
                ToastUtil.makeShortText(this, "您已是最新版本！");
            }
        }

    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }


    /**
     * The version check runs only after storage permission is granted.
     */
    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        mPresenter.newsVsrsion(this, "A");
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // When the user chose never to ask again, this can offer a jump to the app settings
        // screen.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this,
                "此应用程序可能无法正常工作，没有请求的权限。打开应用程序设置屏幕修改应用程序权限。",
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passing the result on to EasyPermission is what routes it to onPermissionGranted or
        // onPermissionDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Builds a full-width share sheet at the bottom of the screen and dims the activity while it
     * is open; the four share rows differ only in the SHARE_MEDIA target.
     */
    private void showPopwindow() {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popopwindow_share, null);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a background drawable, so touches outside and the back key can
        // dismiss the popup.
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The anchor view only supplies the window token; the popup is placed by Gravity.BOTTOM
        // with a zero offset.
        window.showAtLocation((View) findViewById(R.id.ll_tuijianhaoyou), Gravity.BOTTOM, 0, 0);
        // Dims the activity to 0.5 alpha; the dismiss listener below restores 1.
        backgroundAlpha(0.5f);
        LinearLayout share_wechat = contentView.findViewById(R.id.share_wechat);
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(SettingActivity.this,
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【禾木家装APP】！",
                        "【禾木家装 青松品质】",
                        "",
                        R.mipmap.logo2,
                        SHARE_MEDIA.WEIXIN);
                window.dismiss();
            }
        });
        LinearLayout share_qq = contentView.findViewById(R.id.share_qq);
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(SettingActivity.this,
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【禾木家装APP】！",
                        "【禾木家装 青松品质】",
                        "",
                        R.mipmap.logo2,
                        SHARE_MEDIA.QQ);
                window.dismiss();
            }
        });
        LinearLayout share_qzone = contentView.findViewById(R.id.share_qzone);
        share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(SettingActivity.this,
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【禾木家装APP】！",
                        "【禾木家装 青松品质】",
                        "",
                        R.mipmap.logo2,
                        SHARE_MEDIA.QZONE);
                window.dismiss();
            }
        });
        LinearLayout share_wechar_circle = contentView.findViewById(R.id.share_wechar_circle);
        share_wechar_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(SettingActivity.this,
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【禾木家装APP】！",
                        "【禾木家装 青松品质】",
                        "",
                        R.mipmap.logo2,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                window.dismiss();
            }
        });
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Every way of closing the popup, whether a share, cancel, back or an outside touch, goes
        // through here, so the dim is always undone.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the whole activity window's alpha, from 0 (invisible) to 1 (opaque).
     */
    public void backgroundAlpha(float v) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = v;
        getWindow().setAttributes(lp);
    }

    /**
     * POSTs the form to url and, on a non-empty reply, parses it into classs and calls onSuccess
     * with requestType. Network failures and empty bodies only show a toast.
     */
    public void post_request(String url, final String requestType, final Class classs, FormBody.Builder map) {
        // The app's one client, whose cookie jar holds the session that this logout ends.
        OkHttpClient client = Httpok.getInstance().mOkHttpClient;

        //post方式提交的数据
        FormBody body = map.build();

        request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // Enqueued asynchronously; both callbacks run on OkHttp's thread, so toasts are posted to
        // the UI thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SettingActivity.this, "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                // string() reads and consumes the body, so it can be read only once.
                final String string = response.body().string();
                if (TextUtils.isEmpty(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SettingActivity.this, "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                // The HTTP status is not checked; any non-empty body is parsed into classs.
                Object o = gson.fromJson(string, classs);
                onSuccess(requestType, o);
            }
        });
    }
}
