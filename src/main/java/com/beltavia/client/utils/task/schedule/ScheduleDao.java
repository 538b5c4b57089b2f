/*
 * Opens one shared SQLite database of schedule rows through a lazily made instance. Reads return
 * only each row's id and state for one day; updateState writes a state back by id. Both tasks call
 * it from background threads. The first getReadableDatabase or getWritableDatabase creates the
 * file, and onCreate makes the table then.
 */
package com.beltavia.client.utils.task.schedule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jimmy.common.bean.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * The calendar's schedules kept on the device: one row per schedule with its day and state.
 */
class ScheduleDao extends SQLiteOpenHelper {
    private static final String DB_NAME = "schedule.db";
    private static ScheduleDao instance;

    private ScheduleDao(Context context) {
        // Version 1 with no cursor factory. The application context keeps the shared instance from
        // holding a screen.
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    static synchronized ScheduleDao getInstance(Context context) {
        if (instance == null) {
            instance = new ScheduleDao(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE schedule (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "year INTEGER NOT NULL, month INTEGER NOT NULL, day INTEGER NOT NULL, "
                + "state INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The schedules of one day (month 0-based, as Calendar counts), oldest first.
     */
    List<Schedule> getScheduleByDate(int year, int month, int day) {
        List<Schedule> schedules = new ArrayList<>();
        // The date values are bound as text. The INTEGER columns convert them to numbers for the
        // comparison, so "3" matches a stored 3.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, state FROM schedule WHERE year = ? AND month = ? AND day = ? ORDER BY id",
                new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day)});
        try {
            while (cursor.moveToNext()) {
                Schedule schedule = new Schedule();
                schedule.setId(cursor.getInt(0));
                // Only id and state are filled; any other field of the Schedule keeps its default.
                schedule.setState(cursor.getInt(1));
                schedules.add(schedule);
            }
        } finally {
            cursor.close();
        }
        return schedules;
    }

    /**
     * Stores the schedule's state; true when its row was there.
     */
    boolean updateState(Schedule schedule) {
        ContentValues values = new ContentValues();
        values.put("state", schedule.getState());
        // id is the primary key, so at most one row changes; an unknown id gives false.
        return getWritableDatabase().update("schedule", values, "id = ?",
                new String[]{String.valueOf(schedule.getId())}) > 0;
    }
}
