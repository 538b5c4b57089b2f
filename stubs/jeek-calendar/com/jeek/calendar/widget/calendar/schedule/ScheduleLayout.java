// Replacement of the jeek calendar (com.jeek.calendar) for this app, not served here: the month calendar above the chosen day's schedule list.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;

/**
 * A vertical layout of a {@link MonthCalendarView} over a {@link ScheduleRecyclerView}. Either may
 * be given in the layout XML, at any depth inside; whichever is missing is made and added (the
 * calendar first, the list filling the rest). The calendar's dates are reported to the listener
 * set with {@link #setOnCalendarClickListener}.
 */
public class ScheduleLayout extends LinearLayout {

    private MonthCalendarView monthCalendar;
    private ScheduleRecyclerView scheduleList;
    private OnCalendarClickListener listener;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChildren();
    }

    /**
     * Unlike the library's layout, which looks its children up by id, this makes any that are
     * missing; it also has no week calendar and no folding of the month view by drag.
     */
    private void ensureChildren() {
        if (monthCalendar == null) {
            monthCalendar = find(this, MonthCalendarView.class);
            if (monthCalendar == null) {
                monthCalendar = new MonthCalendarView(getContext());
                addView(monthCalendar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            monthCalendar.setOnCalendarClickListener(new OnCalendarClickListener() {
                @Override
                public void onClickDate(int year, int month, int day) {
                    if (listener != null) {
                        listener.onClickDate(year, month, day);
                    }
                }

                @Override
                public void onPageChange(int year, int month, int day) {
                    if (listener != null) {
                        listener.onPageChange(year, month, day);
                    }
                }
            });
        }
        if (scheduleList == null) {
            scheduleList = find(this, ScheduleRecyclerView.class);
            if (scheduleList == null) {
                scheduleList = new ScheduleRecyclerView(getContext());
                addView(scheduleList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
        }
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        ensureChildren();
        this.listener = listener;
    }

    public MonthCalendarView getMonthCalendar() {
        ensureChildren();
        return monthCalendar;
    }

    public ScheduleRecyclerView getSchedulerRecyclerView() {
        ensureChildren();
        return scheduleList;
    }
}
