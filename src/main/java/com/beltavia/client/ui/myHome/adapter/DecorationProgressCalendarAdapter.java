/*
 * Renders each day cell of the renovation progress calendar by building a yyyy-MM-dd key for the
 * day and comparing it with three sources: completeList dates shade the cell, cruxList strings
 * make the number bold, and startTime or endTime give the accent background with white text. The
 * setters only replace fields, so cells change only when the calendar asks for views again.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavia.client.calendar.CalendarAdapter;
import com.beltavia.client.calendar.CalendarBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 装修进度日历：施工中的日子（开工到完工或延期后的日子）打底色，节点完成的日子加粗标出，
 * 开工与完工当天用主色。
 */
public class DecorationProgressCalendarAdapter implements CalendarAdapter {

    private List<Date> completeList;
    private List<String> cruxList;
    private String startTime;
    private String endTime;
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public DecorationProgressCalendarAdapter(List<Date> completeList, List<String> cruxList, String startTime, String endTime) {
        this.completeList = completeList;
        this.cruxList = cruxList;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setCompleteList(List<Date> completeList) {
        this.completeList = completeList;
    }

    public void setCruxList(List<String> cruxList) {
        this.cruxList = cruxList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
        // A recycled TextView is reused, while anything else, including null, is replaced by a new
        // one; every style is reset below so a reused cell cannot keep an old look.
        TextView day = convertView instanceof TextView ? (TextView) convertView : new TextView(parentView.getContext());
        day.setGravity(Gravity.CENTER);
        day.setText(String.valueOf(bean.day));
        // Single-digit month and day get a leading zero so the key has the same shape as the
        // yyyy-MM-dd output of sdf.
        String ymd = bean.year + "-" + (bean.moth < 10 ? "0" : "") + bean.moth + "-" + (bean.day < 10 ? "0" : "") + bean.day;

        boolean working = false;
        if (completeList != null) {
            for (Date date : completeList) {
                if (sdf.format(date).equals(ymd)) {
                    working = true;
                    break;
                }
            }
        }
        boolean crux = false;
        if (cruxList != null) {
            for (String time : cruxList) {
                // startsWith lets cruxList entries carry a time after the date and still match;
                // null entries are skipped.
                if (time != null && time.startsWith(ymd)) {
                    crux = true;
                    break;
                }
            }
        }
        boolean edge = (startTime != null && startTime.startsWith(ymd)) || (endTime != null && endTime.startsWith(ymd));

        // The start or end day wins over shading: a day that is both in completeList and equal to
        // startTime gets the accent, not the light fill.
        day.setBackgroundColor(edge ? Color.parseColor("#B4A078") : working ? Color.parseColor("#F5EEDC") : Color.TRANSPARENT);
        // Edge days are white; otherwise a nonzero mothFlag selects the grey text.
        day.setTextColor(edge ? Color.WHITE : bean.mothFlag != 0 ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
        day.setTypeface(null, crux ? Typeface.BOLD : Typeface.NORMAL);
        return day;
    }
}
