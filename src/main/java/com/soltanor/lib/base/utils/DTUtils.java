/*
 * Formats millisecond timestamps as clock text in the device's default time zone.
 */
package com.soltanor.lib.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化
 */
public class DTUtils {
    private DTUtils() {
    }

    /**
     * 时:分:秒, e.g. 08:05:09
     */
    public static String getStringSSTime(long millis) {
        return formatDate(new Date(millis), "HH:mm:ss");
    }

    /**
     * 时:分, e.g. 08:05
     */
    public static String getHHmmTime(long millis) {
        return formatDate(new Date(millis), "HH:mm");
    }

    /**
     * A new SimpleDateFormat is built per call, so calls from different threads share no formatter
     * state.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
