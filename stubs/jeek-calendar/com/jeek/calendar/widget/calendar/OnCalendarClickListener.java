// Replacement of the jeek calendar (com.jeek.calendar) for this app, not served here: what the calendar reports to its user.
package com.jeek.calendar.widget.calendar;

/** Dates reported by the calendar; {@code month} is 0-based like {@link java.util.Calendar#MONTH}. */
public interface OnCalendarClickListener {
    /** A date was chosen (tapped, or carried over when the month changed). */
    void onClickDate(int year, int month, int day);

    /** The calendar turned to another month; the date is the one now chosen in it. */
    void onPageChange(int year, int month, int day);
}
