/*
 * Contract for an analytics facade built on MobclickAgent types: events reported with or without a
 * parameter map, resume, pause and page start/end hooks, a scenario type, a process-kill notice,
 * and switches for debug mode, encryption and activity duration tracking.
 */
package com.beltavia.client.thirdparty.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟统计接口
 */
public interface IStatistics {

    void onEvent(Context context, String key);

    void onEvent(Context context, String key, Map map);

    void setScenarioType(Context mContext, MobclickAgent.EScenarioType eScenarioType);

    void onResume(Context mContext);

    void onPause(Context mContext);

    void onPageStart(String tag);

    void onPageEnd(String tag);

    void onKillProcess(Context context);

    void setDebugMode(boolean isDebug);

    void enableEncrypt(boolean isEncrypt);

    void openActivityDurationTrack(boolean isTrack);
}
