package com.beltavia.client.calendar;

/**
 * One day cell of a month page.
 */
public class CalendarBean {

    public int year;
    /** Month of the year, 1 to 12. */
    public int moth;
    /** Day of the month, from 1. */
    public int day;
    /** -1 for a day of the previous month shown on the page, 1 for the next month, 0 otherwise. */
    public int mothFlag;

    /**
     * mothFlag is not set here. It stays 0 until CalendarUtil sets it.
     */
    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
