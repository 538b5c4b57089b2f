// Replacement of the jeek calendar's common module (com.jimmy.common) for this app, not served here: one schedule entry of a day.
package com.jimmy.common.bean;

import java.io.Serializable;

/**
 * One schedule entry on a date. {@code state} is the entry's progress, e.g. 1 to do and 2 done
 * (the app's schedule list moves state-2 entries to its finished part); {@code month} is 0-based
 * like {@link java.util.Calendar#MONTH}.
 */
public class Schedule implements Serializable {

    private int id;
    private String title;
    private String desc;
    private int state;
    private long time;
    private int year;
    private int month;
    private int day;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
