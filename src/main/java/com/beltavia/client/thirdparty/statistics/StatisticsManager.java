/*
 * Passes analytics calls straight on to the static MobclickAgent methods through the IStatistics
 * interface. It keeps no state of its own beyond the one lazily made instance that getInstance
 * shares.
 */
package com.beltavia.client.thirdparty.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟统计：the app's one door to the analytics SDK.
 */
public class StatisticsManager implements IStatistics {
    private static StatisticsManager instance;

    private StatisticsManager() {
    }

    public static synchronized StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    @Override
    public void onEvent(Context context, String key) {
        MobclickAgent.onEvent(context, key);
    }

    @Override
    public void onEvent(Context context, String key, Map map) {
        // The map goes on unchanged as the event's attributes.
        MobclickAgent.onEvent(context, key, map);
    }

    @Override
    public void setScenarioType(Context mContext, MobclickAgent.EScenarioType eScenarioType) {
        MobclickAgent.setScenarioType(mContext, eScenarioType);
    }

    @Override
    public void onResume(Context mContext) {
        // Forwarded as is; the SDK expects it to be paired with onPause for the same screen.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause(Context mContext) {
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPageStart(String tag) {
        // Page timing is forwarded by tag; a start and an end with the same tag make one page
        // view.
        MobclickAgent.onPageStart(tag);
    }

    @Override
    public void onPageEnd(String tag) {
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onKillProcess(Context context) {
        // Forwarded so the SDK can save its data before the process is killed.
        MobclickAgent.onKillProcess(context);
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        MobclickAgent.setDebugMode(isDebug);
    }

    @Override
    public void enableEncrypt(boolean isEncrypt) {
        MobclickAgent.enableEncrypt(isEncrypt);
    }

    @Override
    public void openActivityDurationTrack(boolean isTrack) {
        MobclickAgent.openActivityDurationTrack(isTrack);
    }
}
