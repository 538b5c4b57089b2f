// Replacement of the jeek calendar (com.jeek.calendar, the app's fork with marked dates) for this app, not served here: month arithmetic and the marked dates.
package com.jeek.calendar.widget.calendar;

import com.jeek.calendar.widget.calendar.month.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Month arithmetic for the calendar views, and the dates they mark: the list last given to
 * {@link #setDataBean} (the app sets its project's progress dates there, and null to clear).
 * Months are 0-based here, except inside {@link DateBean}.
 */
public final class CalendarUtils {

    private static volatile List<DateBean> dataBeans = Collections.emptyList();

    private CalendarUtils() {
    }

    /** The dates to mark from now on (a copy is kept); null or empty marks none. */
    public static void setDataBean(List<DateBean> beans) {
        dataBeans = beans == null ? Collections.<DateBean>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(beans));
    }

    /** The marked dates. */
    public static List<DateBean> getDataBean() {
        return dataBeans;
    }

    /** The marked entry of that date ({@code month} 0-based), or null. */
    public static DateBean findDataBean(int year, int month, int day) {
        for (DateBean bean : dataBeans) {
            if (bean != null && bean.getYear() == year && bean.getMonth() == month + 1 && bean.getDay() == day) {
                return bean;
            }
        }
        return null;
    }

    /** Days in that month ({@code month} 0-based). */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The weekday column (0 = Sunday) of that month's first day. */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}
