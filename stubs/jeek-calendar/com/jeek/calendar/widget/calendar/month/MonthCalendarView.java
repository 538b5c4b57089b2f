// Replacement of the jeek calendar (com.jeek.calendar) for this app, not served here: a month calendar turned by swiping, one page per month.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;

/**
 * A calendar of months from January 1900 to December 2099, one {@link MonthView} per page,
 * opening on today's month with today chosen. A tapped day becomes the chosen date
 * ({@code onClickDate}); turning to another month keeps the chosen day of the month (the last day
 * when the new month is shorter) and reports {@code onPageChange}, then {@code onClickDate}.
 */
public class MonthCalendarView extends ViewPager {

    private static final int FIRST_YEAR = 1900;
    private static final int MONTHS = 200 * 12;

    private final SparseArray<MonthView> pages = new SparseArray<>();
    private OnCalendarClickListener listener;
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        selectYear = today.get(Calendar.YEAR);
        selectMonth = today.get(Calendar.MONTH);
        selectDay = today.get(Calendar.DAY_OF_MONTH);
        setAdapter(new MonthAdapter());
        setCurrentItem(indexOf(selectYear, selectMonth), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = FIRST_YEAR + position / 12;
                int month = position % 12;
                int day = Math.min(selectDay, CalendarUtils.getMonthDays(year, month));
                choose(year, month, day);
                if (listener != null) {
                    listener.onPageChange(year, month, day);
                    listener.onClickDate(year, month, day);
                }
            }
        });
    }

    private static int indexOf(int year, int month) {
        int index = (year - FIRST_YEAR) * 12 + month;
        return Math.max(0, Math.min(MONTHS - 1, index));
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public int getSelectYear() {
        return selectYear;
    }

    /** 0-based. */
    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    /** Chooses that date ({@code month} 0-based) and turns to its month, without reporting. */
    public void setSelectDate(int year, int month, int day) {
        choose(year, month, day);
        int index = indexOf(year, month);
        if (getCurrentItem() != index) {
            OnCalendarClickListener quiet = listener;
            listener = null;
            setCurrentItem(index, false);
            listener = quiet;
        }
    }

    private void choose(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        for (int i = 0; i < pages.size(); i++) {
            MonthView page = pages.valueAt(i);
            page.setSelectedDay(page.getYear() == year && page.getMonth() == month ? day : -1);
        }
    }

    /** Redraws the pages, e.g. after the marked dates changed. */
    public void refresh() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A header row and six rows of days, 44dp each.
            int row = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    getResources().getDisplayMetrics());
            int height = row * (MonthView.ROWS + 1) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int year = FIRST_YEAR + position / 12;
            int month = position % 12;
            MonthView page = new MonthView(getContext(), year, month);
            page.setSelectedDay(year == selectYear && month == selectMonth ? selectDay : -1);
            page.setOnDayClickListener(new MonthView.OnDayClickListener() {
                @Override
                public void onDayClick(int y, int m, int d) {
                    choose(y, m, d);
                    if (listener != null) {
                        listener.onClickDate(y, m, d);
                    }
                }
            });
            container.addView(page, new LayoutParams());
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages.remove(position);
        }
    }
}
