package com.beltavia.client.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date arithmetic of the calendar pages. Weeks start on Sunday.
 */
public class CalendarUtil {

    /** Six weeks: enough for any month however it falls. */
    static final int DAYS_PER_PAGE = 42;

    private CalendarUtil() {
    }

    /**
     * {year, month (1-12), day of month} of the date.
     */
    public static int[] getYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The 42 days of the page of the month (1-12): the month's days, led by the end of the
     * previous month back to Sunday and followed by the start of the next one.
     */
    static List<CalendarBean> getMonthOfDayList(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and other fields, so set() lands on midnight of the 1st.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // A month starting on Sunday leads with 0 days of the previous month, and one starting on
        // Saturday leads with 6.
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // add() rolls back across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        List<CalendarBean> days = new ArrayList<>(DAYS_PER_PAGE);
        for (int i = 0; i < DAYS_PER_PAGE; i++) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            CalendarBean bean = new CalendarBean(y, m, calendar.get(Calendar.DAY_OF_MONTH));
            // Counting months from year 0 orders them across years: December of Y (Y * 12 + 12)
            // comes before January of Y + 1 (Y * 12 + 13).
            int monthIndex = y * 12 + m;
            int pageIndex = year * 12 + month;
            bean.mothFlag = monthIndex < pageIndex ? -1 : monthIndex > pageIndex ? 1 : 0;
            days.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
