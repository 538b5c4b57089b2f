package com.beltavia.client.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * A month calendar that pages sideways from month to month; it opens on the current month.
 * Page n + 1 is the month after page n. The day cells come from a CalendarAdapter; after the
 * adapter's data changes, getAdapter().notifyDataSetChanged() rebuilds the pages.
 */
public class CalendarDateView extends ViewPager {

    /** Months reachable on either side of the current one. */
    private static final int MONTHS_EACH_SIDE = 1200;

    private final int startYear;
    private final int startMonth;
    private CalendarAdapter calendarAdapter;
    private CalendarView.OnItemClickListener onItemClickListener;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. The start month is fixed when the view is
        // built, so it does not move if the month changes while the view lives.
        startMonth = now.get(Calendar.MONTH) + 1;
    }

    public void setAdapter(CalendarAdapter adapter) {
        calendarAdapter = adapter;
        setAdapter(new MonthPagerAdapter());
        // Page MONTHS_EACH_SIDE is the start month. The 2401 pages reach 100 years either way.
        setCurrentItem(MONTHS_EACH_SIDE, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Pages that already exist get the listener here. Pages built later get it in
        // instantiateItem.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).setOnItemClickListener(onItemClickListener);
            }
        }
    }

    /**
     * With a height of wrap_content, as tall as the tallest month page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager adds its pages while measuring, so they can be measured only after it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height is kept as given. Otherwise each page is measured at the full width with
        // no height limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, childHeightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Only pages that exist at this moment count, so the tallest of these becomes the
            // exact height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MONTHS_EACH_SIDE * 2 + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Months are counted as year * 12 + (month - 1). For example, year Y month 12 at
            // position MONTHS_EACH_SIDE + 1 gives Y * 12 + 12, which is year Y + 1, month 1.
            int monthIndex = startYear * 12 + (startMonth - 1) + position - MONTHS_EACH_SIDE;
            CalendarView page = new CalendarView(container.getContext());
            page.setOnItemClickListener(onItemClickListener);
            page.setData(CalendarUtil.getMonthOfDayList(monthIndex / 12, monthIndex % 12 + 1), calendarAdapter);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is rebuilt on notifyDataSetChanged, so the cells show the adapter's new data.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
