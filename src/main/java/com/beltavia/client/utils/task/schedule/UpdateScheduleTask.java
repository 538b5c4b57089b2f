/*
 * Writes one schedule's state through ScheduleDao on a background thread and reports true or false
 * to the listener on the main thread.
 */
package com.beltavia.client.utils.task.schedule;

import android.content.Context;
import android.os.AsyncTask;

import com.jimmy.common.bean.Schedule;
import com.jimmy.common.listener.OnTaskFinishedListener;

/**
 * Stores a schedule's new state off the main thread; the listener hears whether it was stored.
 */
public class UpdateScheduleTask extends AsyncTask<Void, Void, Boolean> {
    private final Context mContext;
    private final OnTaskFinishedListener<Boolean> mListener;
    private final Schedule mSchedule;

    public UpdateScheduleTask(Context context, OnTaskFinishedListener<Boolean> listener, Schedule schedule) {
        // Only the application context is kept, so the task holds no screen while it runs.
        this.mContext = context.getApplicationContext();
        this.mListener = listener;
        this.mSchedule = schedule;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // False means no row had the schedule's id.
        return ScheduleDao.getInstance(mContext).updateState(mSchedule);
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        if (mListener != null) {
            mListener.onTaskFinished(stored);
        }
    }
}
