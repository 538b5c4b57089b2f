package com.beltavia.client.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 所有Activity的基类：加载布局、绑定控件、管理打开的页面
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every activity of the app that is open, oldest first.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    protected String TAG = getClass().getSimpleName();
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added on create and removed only in onDestroy, so an activity that is finishing stays
        // listed until it is destroyed.
        sActivities.add(this);
        // getLayoutID runs before any content is set, so a subclass may still request window
        // features there.
        setContentView(getLayoutID());
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        sActivities.remove(this);
        super.onDestroy();
    }

    protected abstract int getLayoutID();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Finishes every open activity of exactly this class.
     */
    public void finishActivities(Class<?> cls) {
        // Loops over a copy so the list may change while the loop runs without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(sActivities)) {
            // Only an exact class match is finished, so subclasses of cls stay open. Activities
            // already finishing are left alone.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity; with killProcess the process is ended as well.
     */
    public void exit(boolean killProcess) {
        // Loops over a copy for the same reason as finishActivities.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        if (killProcess) {
            // Statistics are told first, because nothing runs after killProcess.
            StatisticsManager.getInstance().onKillProcess(getApplicationContext());
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Opens the main screen, reusing the one already open and closing the screens above it.
     */
    public void backToHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes the activities above the existing HomeActivity. SINGLE_TOP hands it
        // the intent through onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
