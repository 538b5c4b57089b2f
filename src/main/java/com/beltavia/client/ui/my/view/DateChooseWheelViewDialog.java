/*
 * Builds a title-less Dialog pinned full width to the bottom of the window with three
 * NumberPickers. The constructor sets their ranges, starting values and listeners, after which
 * setDateDialogTitle and showDateChooseDialog can be called in any order. A change on the year or
 * month wheel recomputes the day wheel's upper bound. Confirm zero-pads the three values and
 * passes them to the callback with longTime false, and cancel only dismisses.
 */
package com.beltavia.client.ui.my.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beltavia.client.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date chooser at the bottom of the screen: year, month and day wheels (from 1900 up to
 * today's year), opening on today. Confirm hands the date to the listener as "yyyy-MM-dd".
 */
public class DateChooseWheelViewDialog {

    /**
     * The lowest year on the wheel; the highest is the current year read once at construction.
     */
    private static final int FIRST_YEAR = 1900;

    private final Dialog dialog;
    private final TextView titleView;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public DateChooseWheelViewDialog(Context context, final DateChooseInterface dateChooseInterface) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_choose);
        Window window = dialog.getWindow();
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleView = (TextView) dialog.findViewById(R.id.date_choose_title);
        yearPicker = (NumberPicker) dialog.findViewById(R.id.date_choose_year);
        monthPicker = (NumberPicker) dialog.findViewById(R.id.date_choose_month);
        dayPicker = (NumberPicker) dialog.findViewById(R.id.date_choose_day);

        Calendar today = Calendar.getInstance();
        yearPicker.setMinValue(FIRST_YEAR);
        yearPicker.setMaxValue(today.get(Calendar.YEAR));
        yearPicker.setValue(today.get(Calendar.YEAR));
        // With wrapping off, scrolling past either end stops instead of jumping to the other end.
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH is zero-based, so January's 0 becomes 1 on the wheel.
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        // The day wheel's maximum must be set before setValue, because NumberPicker clamps a value
        // above the maximum and today's day would otherwise be lost.
        updateDays();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));

        // One listener serves both wheels. When the maximum drops, NumberPicker lowers the current
        // value to it, so day 31 becomes 30 on moving to a 30-day month.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(monthChange);
        monthPicker.setOnValueChangedListener(monthChange);

        dialog.findViewById(R.id.date_choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.date_choose_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed even when no listener was given.
                dialog.dismiss();
                if (dateChooseInterface != null) {
                    // Locale.US keeps the digits ASCII, and %02d pads single digits, so month 3
                    // and day 7 print as 03 and 07.
                    String time = String.format(Locale.US, "%04d-%02d-%02d",
                            yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    dateChooseInterface.getDateTime(time, false);
                }
            }
        });
    }

    /**
     * The day wheel runs to the last day of the chosen month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the time fields so that only the year, the month and day 1 define the date.
        // Day 1 never rolls into the next month, so getActualMaximum gives 29 for a leap-year
        // February and 28 for other Februaries.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Sets the TextView directly, so it works before or after the dialog is shown.
     */
    public void setDateDialogTitle(String title) {
        titleView.setText(title);
    }

    public void showDateChooseDialog() {
        dialog.show();
    }

    /**
     * Called from the confirm click on the UI thread, and only when a non-null listener was passed
     * in.
     */
    public interface DateChooseInterface {
        /**
         * @param time     the chosen date, "yyyy-MM-dd"
         * @param longTime whether time carries a time of day too (never, for this chooser)
         */
        void getDateTime(String time, boolean longTime);
    }
}
