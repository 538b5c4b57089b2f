/*
 * Formats a byte count in the largest unit under which it stays below 1024.
 */
package com.beltavia.client.utils;

import java.text.DecimalFormat;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * A byte count as text: "512B", "1.50KB", "3.20MB", "1.01GB".
     */
    public static String getDataSize(long size) {
        // The pattern always prints two decimals: 1536 bytes is 1536 / 1024 = 1.5, written
        // "1.50KB". A negative size counts as 0 and gives "0B".
        DecimalFormat format = new DecimalFormat("###.00");
        if (size < 0) {
            size = 0;
        }
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024f) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1024f / 1024f) + "MB";
        }
        return format.format(size / 1024f / 1024f / 1024f) + "GB";
    }
}
