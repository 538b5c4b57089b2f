package com.beltavia.client;

import android.app.Application;

import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 应用入口：初始化屏幕适配和统计
 */
public class ClientApplication extends Application {

    /**
     * Background work that must not run on the main thread, e.g. the blocking Alipay call.
     */
    public static final Executor sExecutor = Executors.newCachedThreadPool();

    private static ClientApplication sInstance;

    /**
     * Null until onCreate has run. After that it stays the same object for the life of the
     * process.
     */
    public static ClientApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the libraries below start, so getInstance() already returns this
        // object while they initialise.
        sInstance = this;
        // AutoLayout keeps the context here to read the design and screen sizes the screens ask for.
        AutoLayoutConifg.getInstance().init(this);
        //统计: pages are counted by name (onPageStart/onPageEnd), not per activity
        StatisticsManager.getInstance().setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        StatisticsManager.getInstance().openActivityDurationTrack(false);
    }
}
