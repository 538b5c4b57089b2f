// Replacement of the jeek calendar (com.jeek.calendar, the app's fork with marked dates) for this app, not served here: one marked date.
package com.jeek.calendar.widget.calendar.month;

import java.io.Serializable;

/**
 * A date the calendar marks (see {@code CalendarUtils.setDataBean}). {@code month} is 1-based
 * (March is 3), as the app fills it from "yyyy-MM-dd" strings; the remarks and finish time are
 * the app's own notes on the date.
 */
public class DateBean implements Serializable {

    private int year;
    private int month;
    private int day;
    private String remark1;
    private String remark2;
    private String finishTime;

    public DateBean() {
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

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
