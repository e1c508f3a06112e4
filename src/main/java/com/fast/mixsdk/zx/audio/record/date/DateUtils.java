/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone; the
 * single-argument overload formats the current moment.
 */
package com.fast.mixsdk.zx.audio.record.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 按照指定格式，格式化指定时间
     */
    public static String longToDate(long time, String format) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(d);
    }

    /**
     * 按照指定格式，获取当前时间
     */
    public static String longToDate(String format) {
        return longToDate(System.currentTimeMillis(), format);
    }
}
