/*
 * Shows a web page in a WebView that is created in code and configured from intent extras, with a
 * top bar, a like button, a share popup and two action buttons around it. Before loading, the city
 * saved in preferences is turned into city and site_id cookies for the URL. When the "exit" extra
 * is -1, each http(s) page is downloaded with OkHttp, has its header, footer and a button holder
 * hidden by exact text replacement, and is then loaded as HTML with the real URL as base.
 * Otherwise the WebView loads pages itself. Back actions step through WebView history, and when
 * the screen was started from the ad page they also run into(), which opens the guide, login or
 * home screen.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltavia.client.R;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.customview.linkview.OnLikeListener;
import com.beltavia.client.presenter.home.LinkPresenter;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.JsAndAppShare.JavaScriptObject;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.wxapi.ShareUtils;
import com.beltavia.client.view.ViewImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网页加载
 */

public class WebActivity extends BaseMvpActivity<ViewImpl, LinkPresenter> implements ViewImpl, OnLikeListener, Topbar.TopbarClickListener {


    /**
     * Filled by WebActivity_ViewBinding; its unbind sets these eight fields back to null.
     */
    @BindView(R.id.topbar_web)
    Topbar topbar;
    @BindView(R.id.ll_web)
    LinearLayout weblayout;
    @BindView(R.id.mark_iv)
    LikeButton starButton;
    @BindView(R.id.share_iv)
    ImageView share_iv;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.loading_iv)
    ImageView loading_view;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    /**
     * Created in initWebView and added to weblayout rather than taken from the layout; set to null
     * in onDestroy, which startHttp's callback checks before posting.
     */
    private WebView web;
    String url;
    String title = "";
    /**
     * Replaced in initWebView by the "exit" extra, which defaults to 1, so only a caller that
     * passes -1 gets the OkHttp path in initWebView and shouldOverrideUrlLoading.
     */
    private int exit = -1;
    private String notice1;
    String link_status;
    String remark;
    String site_id;
    String id;
    boolean isload = true;
    /**
     * Holds only the most recent OkHttp call, because each startHttp overwrites it; onDestroy
     * cancels that one.
     */
    Call call;
    boolean isShowLL = false;
    boolean isShare = false;//是否显示分享
    boolean noTouch;//不可触,没有加载完后可以触摸
    String share_text;
    String share_content;

    boolean isgoback = false;

    /**
     * When true, each back action (back key, top bar left button, onBackPressed) first runs
     * into().
     */
    boolean start_adv; //从广告页启动
    @Override
    protected int getLayoutID() {
        return R.layout.activity_web;
    }


    @Override
    protected LinkPresenter initPresenter() {
        return new LinkPresenter();
    }


    @Override
    protected void fetchData() {
    }

    @Override
    protected void init(Bundle arguments) {
        // Set to false while this screen is shown; onStop and onDestroy set it back to true.
        SignleBean.getInstance().setShowLoading(false);
        topbar.setListener(this);
        starButton.setOnLikeListener(this);
        noTouch=getIntent().getBooleanExtra("noTouch",false);
        share_text = getIntent().getStringExtra("share_text");
        link_status = getIntent().getStringExtra("linkstatus");
        isload = getIntent().getBooleanExtra("isload",true);
        share_content = getIntent().getStringExtra("share_content");
        isShare = getIntent().getBooleanExtra("isShare",false);
        Boolean isShow = getIntent().getBooleanExtra("isShow",false);
        start_adv=getIntent().getBooleanExtra("start_adv",false);

        isShowLL = getIntent().getBooleanExtra("showll",false);
        // Only the exact status "0" starts the star as liked; a missing, empty or other status
        // starts it unliked.
        if(!TextUtils.isEmpty(link_status)&&link_status.equals("0")){
            starButton.setLiked(true);
        }else{
            starButton.setLiked(false);

        }
        // Sent as collectionId by liked and unLiked.
        id = getIntent().getStringExtra("findId"
        );
        if(isShowLL){
            ll_show.setVisibility(View.VISIBLE);
        }else{
            ll_show.setVisibility(View.GONE);
        }
        // With isShare only the share icon is made visible and starButton keeps its layout
        // visibility; otherwise the isShow extra shows or hides both together.
        if(isShare){
            share_iv.setVisibility(View.VISIBLE);
        }else{
            if(isShow){
                share_iv.setVisibility(View.VISIBLE);
                starButton.setVisibility(View.VISIBLE);
            }else{
                starButton.setVisibility(View.GONE);
                share_iv.setVisibility(View.GONE);
            }
        }
        // The loading overlay started here is hidden when onProgressChanged reports 100.
        if(isload){
            Animation hyperspaceJumpAnimation = AnimationUtils
                    .loadAnimation(this, R.anim.loading_animation);
            loading_view.startAnimation(hyperspaceJumpAnimation);
            ll_loading.setVisibility(View.VISIBLE);
        }else{
            ll_loading.setVisibility(View.GONE);
        }
        initWebView();

    }

    private void initWebView() {
        // Defaults to 1, not -1, so a missing extra means direct WebView loading.
        exit = getIntent().getIntExtra("exit", 1);
        isgoback = getIntent().getBooleanExtra("goback",false);
        url = getIntent().getStringExtra("url");
        remark = getIntent().getStringExtra("remark");
        // A missing or empty url extra falls back to the fixed home site address.
        if (TextUtils.isEmpty(url)) {
            url="http://www.homesite.example";
        }
        // A missing title throws NullPointerException at length(), which is caught, leaving the
        // top bar title unset. Longer titles are cut to 8 chars plus "...", e.g. a 10-character
        // title "0123456789" becomes "01234567...".
        try {
            title = getIntent().getStringExtra("title");
            if (title.length() > 8) {
                title = title.substring(0, 8) + "...";
            }
            topbar.setTitleT(title);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        web = new WebView(this);
        web.setOverScrollMode(View.OVER_SCROLL_NEVER);// 加载出现阴影消去（取消滑动停止反弹）
        web.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        weblayout.addView(web);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setUseWideViewPort(true);// 调整到适合webview的大小
        web.getSettings().setAllowFileAccess(true);
        // Replaces the whole default user agent string, not just appends to it.
        web.getSettings().setUserAgentString("app-vljz");
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call into JavaScriptObject under the name "vanlianjs".
        web.addJavascriptInterface(new JavaScriptObject(this), "vanlianjs");
        web.setWebViewClient(new MyWebViewClient());
        // Only the press (ACTION_DOWN) of the back key is consumed; its release and every other
        // key return false and go on to normal handling.
        web.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // into() starts another activity, but the code still falls through to the history
                // check below.
                if(start_adv){
                    into();
                }
                if (web.canGoBack()) {

                    web.goBack(); // goBack()表示返回webView的上一页面
                } else {
                    finish();
                }
                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // While progress is under 100 and noTouch is set, a touch listener returning true
            // swallows every touch on the page; at 100 it is replaced by one returning false, so
            // the page becomes touchable only once fully loaded.
            public void onProgressChanged(WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                final int progress = newProgress;
                try {
                    if (progress == 100) {
                        progressBar1.setVisibility(View.GONE);
                        ll_loading.setVisibility(View.GONE);
                        CookieManager.getInstance().getCookie(url);
                        if(noTouch){
                            web.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    return false;
                                }
                            });
                        }
                    } else {
                        if(noTouch){
                            web.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    return true;
                                }
                            });
                        }
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(progress);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //自适应屏幕
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);


        // Any saved city other than the two listed gets the same values as the first case; e.g.
        // the second case gives the cookie string "city=tj;site_id=3".
        String city = (String) SPUtils.get(this, "city", "北京市");
        switch (city) {
            case "北京市":
                site_id = "2";
                city = "bj";
                break;
            case "天津市":
                site_id = "3";
                city = "tj";
                break;
            default:
                site_id = "2";
                city = "bj";
                break;
        }
        // synCookies clears every stored cookie first, so this string is the only cookie set for
        // url before the first load.
        synCookies(this, url, "city=" + city + ";site_id=" + site_id);

        // Uses the exit value read above: -1 fetches and rewrites the HTML through startHttp, any
        // other value lets the WebView load url directly.
        if (exit == -1) {
            startHttp(url);
        } else {
            web.loadUrl(url);
        }
    }

    public void onError() {
    }

    public void rightClick() {
    }

    /**
     * Same steps as the back key: into() when started from the ad page, then WebView history back
     * or finish.
     */
    public void leftClick() {
        if(start_adv){
            into();
        }
        if (web.canGoBack()) {
            web.goBack(); // goBack()表示返回webView的上一页面
        } else {
            finish();
        }
    }

    /**
     * Share uses share_text when given, else the (possibly truncated) title, and share_content
     * when given, else a fixed tagline.
     */
    @OnClick({R.id.share_iv, R.id.tv_consultation_web, R.id.tv_experience_web})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation_web: //咨询
                AppUtils.to_customerservice(WebActivity.this);
                break;
            case R.id.tv_experience_web://体验
                startActivity(new Intent(this, FreeSubmitActivity.class));
                break;
            case R.id.share_iv://分享
                showPopwindow(url,TextUtils.isEmpty(share_text)?title:share_text,TextUtils.isEmpty(share_content)?"【示例家居 匠心之选】":share_content);
                break;
        }
    }

    /**
     * Removes every view from the decor view before the normal finish.
     */
    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        if (view != null) {
            view.removeAllViews();
        }
        super.finish();
    }

    /**
     * liked and unLiked send the same map; the request carries no liked or unliked flag. After a
     * like, a background thread swaps in a touch listener that swallows touches on the button for
     * about one second, then one that lets them through.
     */
    @Override
    public void liked(final LikeButton likeButton) {

        Map<String, String> map = new HashMap<>();
        map.put("collectionId", id);
        map.put("type", "discover");
        mPresenter.ilinkstatus(this, map);
        new Thread(new Runnable() {
            @Override
            public void run() {
                likeButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
                try {
                    Thread.sleep(1000);
                    likeButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void unLiked(LikeButton likeButton) {
        Map<String, String> map = new HashMap<>();
        map.put("collectionId", id);
        map.put("type", "discover");
        mPresenter.ilinkstatus(this, map);

    }

    /**
     * Only the "linkstatus" result is handled: its data is shown as a toast and the action
     * com.beltavia.refreshfind is broadcast to any registered receiver.
     */
    @Override
    public void onSuccess(String type, Object data) {
        if (type.equals("linkstatus")) {
            AppUtils.showToastKQ(this, data.toString(), 0);
            sendBroadcast(new Intent().setAction("com.beltavia.refreshfind"));
        }
    }

    /**
     * Runs into() when started from the ad page, then history back or finish, and after that
     * always calls super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        if(start_adv){
            into();
        }
        if (web.canGoBack()) {
            web.goBack(); // goBack()表示返回webView的上一页面
        } else {
            finish();
        }
        super.onBackPressed();
    }

    private class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.e(TAG, "url:" + url);
            String lower = url == null ? "" : url.toLowerCase();
            if (exit == -1 && (lower.startsWith("http:") || lower.startsWith("https:"))) {
                startHttp(url);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.e(TAG, "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.e(TAG, "onPageFinished");

            // 获取 Cookie
            String cookie = CookieManager.getInstance().getCookie(url);
            Log.e("webcookies", "Cookies = " + cookie);

        }

    }

    /**
     * Builds a new OkHttpClient on each call and stores the Call so onDestroy can cancel it.
     * Failure is only logged and no page is loaded.
     */
    private void startHttp(final String url) {
        OkHttpClient client1 = new OkHttpClient();
        Request request1 = new Request.Builder().url(url).build();
        call = client1.newCall(request1);
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp background thread. Each replace matches its markup text
                // exactly, so a page whose tags differ by even one character or attribute is shown
                // unchanged.
                notice1 = response.body().string();
                notice1 = notice1.replace("<header class=\"header\">", "<header class=\"header\" style=\"display:none\">");
                notice1 = notice1.replace("<div class=\"header clearfix\">", "<div class=\"header clearfix\" style=\"display:none\">");
                notice1 = notice1.replace("<footer class=\"footer\">", "<footer class=\"footer\" style=\"display:none\">");
                notice1 = notice1.replace("<div id=\"MEIQIA-BTN-HOLDER\" style=\"display: block","<div id=\"MEIQIA-BTN-HOLDER\" style=\"display: none\"");//接待按钮栏
                L.e(TAG, notice1);
                // web is null after onDestroy, so a response arriving later is dropped here.
                if (web == null)
                    return;
                // WebView calls must run on its UI thread, so loading is posted. Passing url as
                // base URL lets relative links resolve against the fetched page, so clicks reach
                // shouldOverrideUrlLoading as absolute http(s) URLs and go through startHttp
                // again.
                web.post(new Runnable() {
                    @Override
                    public void run() {
                        web.loadDataWithBaseURL(url, notice1, "text/html", "utf-8", null);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "失败");

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        SignleBean.getInstance().setShowLoading(true);
    }

    /**
     * Cancelling the pending call stops a late response from loading into the destroyed view. The
     * WebView is then hidden, its cache (disk included) cleared, its children removed, destroyed
     * and released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SignleBean.getInstance().setShowLoading(true);
        if(call!=null) {
            call.cancel();
        }
        if (web != null) {
            try {
                web.setVisibility(View.GONE);
                web.clearCache(true);
                web.removeAllViews();
                web.destroy();
                web=null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kept as a field so each button listener inside the popup can dismiss it.
     */
    PopupWindow window;
    /**
     * Inflates the share sheet full width at the bottom of the window and dims the activity to 0.5
     * alpha. Each of the four platform buttons shares link_url, title and content with the same
     * icon, then dismisses. The dismiss listener restores full alpha for every way the popup
     * closes, including cancel and outside taps allowed by setFocusable.
     */
    private void showPopwindow(final String link_url,final String title, final String content) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popopwindow_share, null);
        window =new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        window.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(
                R.id.share_iv), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

        LinearLayout wechar_share = (LinearLayout) view.findViewById(R.id.share_wechat);
        wechar_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(WebActivity.this, link_url, title, content, "", R.mipmap.logo2, SHARE_MEDIA.WEIXIN);
                window.dismiss();
            }
        });
        LinearLayout qq_share = (LinearLayout) view.findViewById(R.id.share_qq);
        qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(WebActivity.this, link_url, title, content, "", R.mipmap.logo2, SHARE_MEDIA.QQ);
                window.dismiss();
            }
        });
        LinearLayout qzone_share = (LinearLayout) view.findViewById(R.id.share_qzone);
        qzone_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(WebActivity.this, link_url, title, content, "", R.mipmap.logo2, SHARE_MEDIA.QZONE);
                window.dismiss();
            }
        });
        LinearLayout wechar_circle_Share = (LinearLayout) view.findViewById(R.id.share_wechar_circle);
        wechar_circle_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(WebActivity.this, link_url, title, content, "", R.mipmap.logo2,SHARE_MEDIA.WEIXIN_CIRCLE);
                window.dismiss();
            }
        });
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //监听popwindow的消失事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当pop消失,设置屏幕背景透明度变亮
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * Changes the alpha of the whole activity window, e.g. 0.5f while the share popup is open and
     * 1f after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Removes session cookies and then all cookies before setting the new string, so cookies left
     * by earlier pages are gone when the page loads.
     */
    public void synCookies(Context context, String url,String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Uses the site_id field, so it gives a usable value only after initWebView has set it; domain
     * and path are appended as empty values.
     */
    private void syncCookie(String url, Context mContext, String cookie) {
        try {
            CookieSyncManager.createInstance(mContext);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();//移除
            cookieManager.removeAllCookie();
            String COOKIE_DOMAIN = "";//cookie 作用域。
            String COOKIE_PATH = "";//cookie 路径。
            String cookieStr = cookie + String.format(";site_id=%s", site_id) + String.format(";domain=%s", COOKIE_DOMAIN) + String.format(";path=%s", COOKIE_PATH);
            cookieManager.setCookie(url, cookieStr);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Routing order: if the "guide_viewpager_tag" flag in "guide_file" preferences is unset,
     * GuideActivity; else if "is_login" is false, LoginActivity; else HomeActivity. Each branch
     * then calls finishActivities(getClass()).
     */
    public void into() {
        if (!(boolean) SPUtils.get(WebActivity.this, "guide_viewpager_tag", false, "guide_file")) {
            startActivity(new Intent(WebActivity.this, GuideActivity.class));
            finishActivities(getClass());
        } else {
            boolean is_login = (boolean) SPUtils.get(WebActivity.this, "is_login", false);
            if (!is_login) {
                startActivity(new Intent(WebActivity.this, LoginActivity.class));
                finishActivities(getClass());
                return;
            }
            startActivity(new Intent(WebActivity.this, HomeActivity.class));
            finishActivities(getClass());
        }
    }


}
