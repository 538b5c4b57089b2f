/*
 * Fetches the start-page advert on OkHttp's background thread, then on the UI thread either shows
 * the advert image for its duration or moves on at once. When the time runs out, the shared goOn
 * runnable opens the guide, home or login screen and closes the splash. Tapping the advert cancels
 * that runnable and opens the advert's page instead. onDestroy removes the runnable so nothing
 * starts after the screen is gone.
 */
package com.beltavia.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.beltavia.client.R;
import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.constant.Api;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.activity.GuideActivity;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.utils.ImageLoader;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.okhttp.Httpok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 启动页：有开屏广告时显示广告图（点击打开广告页），到时或无广告时进入引导页、登录或首页
 */
public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks can cancel exactly what postDelayed scheduled.
     */
    private final Runnable goOn = new Runnable() {
        @Override
        public void run() {
            goOn();
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Request request = new Request.Builder().url(Api.URL_Y + BeltaviaService.STARTPAGE).build();
        Httpok.getInstance().mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request counts as no advert.
                next(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject ad = null;
                try {
                    JSONArray data = new JSONObject(response.body().string()).optJSONArray("data");
                    // Only the first entry of data is used. A missing or empty array, like
                    // unparsable JSON caught below, leaves ad null.
                    ad = data == null ? null : data.optJSONObject(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                next(ad);
            }
        });
    }

    private void next(final JSONObject ad) {
        // OkHttp calls back off the main thread, so the views are touched only inside
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    goOn();
                    return;
                }
                ImageView image = (ImageView) findViewById(R.id.iv_ad_splash);
                ImageLoader.load(SplashActivity.this, ad.optString("image"), image);
                image.setVisibility(View.VISIBLE);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels the timer so goOn does not also open a screen after the advert
                        // page.
                        handler.removeCallbacks(goOn);
                        Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                        intent.putExtra("url", ad.optString("link"));
                        intent.putExtra("title", ad.optString("title"));
                        intent.putExtra("start_adv", true);
                        startActivity(intent);
                        finish();
                    }
                });
                // duration is in seconds, so 3 waits 3000 ms. A missing duration reads as 0, so
                // goOn is posted with no delay.
                handler.postDelayed(goOn, ad.optInt("duration") * 1000L);
            }
        });
    }

    private void goOn() {
        // Until the guide flag is set the guide always comes first; only after that does the login
        // flag choose home or login.
        if (!(boolean) SPUtils.get(this, "guide_viewpager_tag", false, "guide_file")) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if ((boolean) SPUtils.get(this, "is_login", false)) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goOn);
        super.onDestroy();
    }
}
