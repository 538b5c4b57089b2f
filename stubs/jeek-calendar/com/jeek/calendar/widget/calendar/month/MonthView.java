// Replacement of the jeek calendar (com.jeek.calendar) for this app, not served here: one month's grid of days.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jeek.calendar.widget.calendar.CalendarUtils;

import java.util.Calendar;

/**
 * One month (Sunday first): a row of weekday names, then six rows of days. Today's number is
 * coloured, the chosen day sits in a filled circle, and each date marked in
 * {@link CalendarUtils#getDataBean()} has a dot under it. A tap on a day chooses it.
 */
public class MonthView extends View {

    /** Told when a day of this month is tapped; {@code month} is 0-based. */
    public interface OnDayClickListener {
        void onDayClick(int year, int month, int day);
    }

    static final int ROWS = 6;
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final int year;
    private final int month;
    private int selectedDay = -1;
    private OnDayClickListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public MonthView(Context context, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        circlePaint.setColor(Color.parseColor("#D8B16A"));
        dotPaint.setColor(Color.parseColor("#E0A95A"));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    setSelectedDay(day);
                    if (listener != null) {
                        listener.onDayClick(MonthView.this.year, MonthView.this.month, day);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    /** Chooses this day of the month (-1 for none). */
    public void setSelectedDay(int day) {
        selectedDay = day;
        invalidate();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) (ROWS + 1);
    }

    /** The day of this month drawn at (x, y), or -1. */
    int dayAt(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return -1;
        }
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h) - 1;
        if (column < 0 || column > 6 || row < 0 || row >= ROWS) {
            return -1;
        }
        int day = row * 7 + column - CalendarUtils.getFirstDayWeek(year, month) + 1;
        return day >= 1 && day <= CalendarUtils.getMonthDays(year, month) ? day : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = cellWidth();
        float h = cellHeight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;

        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKDAYS[i], left + w * (i + 0.5f), top + h / 2 - textOffset, textPaint);
        }

        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        int first = CalendarUtils.getFirstDayWeek(year, month);
        int days = CalendarUtils.getMonthDays(year, month);
        float radius = Math.min(w, h) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = left + w * (cell % 7 + 0.5f);
            float cy = top + h * (cell / 7 + 1.5f);
            if (day == selectedDay) {
                canvas.drawCircle(cx, cy, radius, circlePaint);
                textPaint.setColor(Color.WHITE);
            } else if (thisMonth && day == today.get(Calendar.DAY_OF_MONTH)) {
                textPaint.setColor(Color.parseColor("#D8B16A"));
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
            if (CalendarUtils.findDataBean(year, month, day) != null) {
                canvas.drawCircle(cx, cy + radius * 0.75f, radius * 0.12f, dotPaint);
            }
        }
    }
}
