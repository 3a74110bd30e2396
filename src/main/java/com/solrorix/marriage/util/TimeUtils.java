/*
 * Formats epoch milliseconds with a pattern such as DATE_FORMAT_DATE3, in the device's default
 * time zone.
 */
package com.solrorix.marriage.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as date strings.
 */
public class TimeUtils {
    public static final String DATE_FORMAT_DATE3 = "yyyy-MM-dd HH:mm";

    public static String getTime(long millis, String format) {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }
}
