package com.beltavia.client.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the day cells of a CalendarDateView. A cell is in the selected state while it is the
 * day last tapped on its page (today at first).
 */
public interface CalendarAdapter {

    /**
     * The view of one day; convertView is a cell of an earlier build of the same page, or null.
     */
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
