/*
 * Reads one day's schedules through ScheduleDao on a background thread and hands the list to the
 * listener on the main thread. The date is passed as stored, with month counted from 0.
 */
package com.beltavia.client.utils.task.schedule;

import android.content.Context;
import android.os.AsyncTask;

import com.jimmy.common.bean.Schedule;
import com.jimmy.common.listener.OnTaskFinishedListener;

import java.util.List;

/**
 * Loads the schedules of one day (month 0-based) off the main thread.
 */
public class LoadScheduleTask extends AsyncTask<Void, Void, List<Schedule>> {
    private final Context mContext;
    private final OnTaskFinishedListener<List<Schedule>> mListener;
    private final int mYear;
    private final int mMonth;
    private final int mDay;

    public LoadScheduleTask(Context context, OnTaskFinishedListener<List<Schedule>> listener, int year, int month, int day) {
        // Only the application context is kept, so a running task does not hold on to the calling
        // screen.
        this.mContext = context.getApplicationContext();
        this.mListener = listener;
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    @Override
    protected List<Schedule> doInBackground(Void... params) {
        return ScheduleDao.getInstance(mContext).getScheduleByDate(mYear, mMonth, mDay);
    }

    @Override
    protected void onPostExecute(List<Schedule> schedules) {
        // A null listener just drops the result.
        if (mListener != null) {
            mListener.onTaskFinished(schedules);
        }
    }
}
