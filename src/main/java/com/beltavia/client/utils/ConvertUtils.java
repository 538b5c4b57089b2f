package com.beltavia.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 转换工具
 */
public class ConvertUtils {

    /**
     * The items joined with ","; an empty or missing list gives "".
     */
    public static String getItembyString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                // A comma before every item but the first: ["a","b"] gives "a,b". A null item
                // appears as "null".
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * The day of a date or date-time as "yyyy-MM-dd".
     */
    public static String returnTime(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // parse ignores text after the day, so "2019-03-05 10:00:00" gives "2019-03-05"; text that
        // is no date throws ParseException.
        return format.format(format.parse(time));
    }

    /**
     * Every day from start to end ("yyyy-MM-dd"), both included; empty when end is before start.
     */
    public static List<Date> getDatesBetweenTwoDate(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date endDate = format.parse(end);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(start));
        List<Date> dates = new ArrayList<>();
        // "2019-03-05" to "2019-03-07" gives three dates, each at midnight in the default time
        // zone.
        while (!calendar.getTime().after(endDate)) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }
}
