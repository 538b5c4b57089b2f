/*
 * Lays out one month page's day cells as a seven-column grid and tracks the selected cell.
 * setData() must run first: it stores the days and picks today on the first call. It then asks the
 * adapter for each cell, offering the existing child at the same index, and wires the clicks.
 * select() marks only the child at selectedPosition. onMeasure gives every cell one width and one
 * height, and onLayout places child i at column i % 7, row i / 7.
 */
package com.beltavia.client.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One month page: its 42 days in seven columns (Sunday first) and six rows, each cell made by
 * the CalendarAdapter. A tap selects the cell and tells the listener.
 */
public class CalendarView extends ViewGroup {

    private List<CalendarBean> days;
    private CalendarAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no selection. Once set, it survives later setData calls, so a rebuild keeps the
     * tapped day rather than returning to today.
     */
    private int selectedPosition = -1;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the month's days with the adapter's cells; the cells already there are reused.
     */
    void setData(List<CalendarBean> days, CalendarAdapter adapter) {
        this.days = days;
        this.adapter = adapter;
        // Today counts only in a cell of the page's own month (mothFlag 0), so a copy of the same
        // date from a neighbouring month is never picked. If today is not on the page, nothing is
        // selected.
        if (selectedPosition < 0) {
            int[] today = CalendarUtil.getYMD(new java.util.Date());
            for (int i = 0; i < days.size(); i++) {
                CalendarBean bean = days.get(i);
                if (bean.mothFlag == 0 && bean.year == today[0] && bean.moth == today[1] && bean.day == today[2]) {
                    selectedPosition = i;
                }
            }
        }
        for (int i = 0; i < days.size(); i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.getView(old, this, days.get(i));
            // A new view from the adapter replaces the child at the same index, so child order
            // keeps matching days.
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i);
            }
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (onItemClickListener != null) {
                        // Reads this.days when tapped, so it reports the day from the latest
                        // setData.
                        onItemClickListener.onItemClick(v, position, CalendarView.this.days.get(position));
                    }
                }
            });
        }
        // With -1, every cell is deselected.
        select(selectedPosition);
    }

    private void select(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 700 px gives 100 px columns. Any remainder of the division stays empty at the right
        // edge.
        int cellWidth = width / 7;
        int cellHeight = 0;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
            cellHeight = Math.max(cellHeight, getChildAt(i).getMeasuredHeight());
        }
        // Falls back to square cells when no child reports a height.
        if (cellHeight == 0) {
            cellHeight = cellWidth;
        }
        int exactHeight = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        // The second pass forces every cell to the tallest height so the rows line up.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, exactHeight);
        }
        // Rounds up: 42 cells give 6 rows, and 36 cells also give 6.
        int rows = (getChildCount() + 6) / 7;
        setMeasuredDimension(width, resolveSize(rows * cellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses each child's measured size, which onMeasure made equal for all cells.
            int left = (i % 7) * child.getMeasuredWidth();
            int top = (i / 7) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }
}
