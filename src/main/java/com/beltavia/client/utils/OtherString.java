package com.beltavia.client.utils;

/**
 * 反馈 / 报修 / 投诉 的标题
 * type "1" feedback, "2" repair, "3" complaint.
 */
public class OtherString {

    public static String getRTitleByType(String type) {
        // "1".equals(type) lets a null type through; null and unknown types give "".
        if ("1".equals(type)) {
            return "反馈";
        } else if ("2".equals(type)) {
            return "报修";
        } else if ("3".equals(type)) {
            return "投诉";
        }
        return "";
    }

    /**
     * The title of the record list.
     */
    public static String getCTitleByType(String type) {
        String title = getRTitleByType(type);
        // An unknown type gives "" here too, not "记录" alone.
        return title.length() == 0 ? "" : title + "记录";
    }
}
