/*
 * Formats dates with fixed patterns through getFormatDate, and counts whole days or hours to a
 * deadline, rounding a started unit up with ceilDiv.
 */
package com.selralin.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts for the purchase screens, and the days or hours left until a deadline. A null date
 * formats as the dash placeholder (getFormatDate formats them).
 */
public class DateFormatUtils {

    /**
     * Milliseconds in an hour and in a day; a day is always counted as exactly 24 hours.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    /**
     * A day: 2024-03-05.
     */
    public static String formatData(Date date) {
        return formatData(date, "yyyy-MM-dd");
    }

    public static String formatData(long time) {
        return formatData(new Date(time));
    }

    public static String formatData(Date date, String pattern) {
        return DateExtensionsKt.getFormatDate(date, pattern);
    }

    /**
     * A span of days: 2024-03-05 至 2024-03-07.
     */
    public static String formatData(Date begin, Date end) {
        // Each end is formatted on its own, so a null end shows the placeholder on its side only.
        return formatData(begin) + " 至 " + formatData(end);
    }

    /**
     * A moment to the minute: 2024-03-05 14:30.
     */
    public static String formatData2(Date date) {
        return formatData(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * A moment to the second: 2024-03-05 14:30:15.
     */
    public static String formatData3(Date date) {
        return formatData(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A day in words: 2024年03月05日.
     */
    public static String formatData4(Date date) {
        return formatData(date, "yyyy年MM月dd日");
    }

    /**
     * Days from now until endTm ("yyyy-MM-dd HH:mm:ss"), a started day counting as one: 1 while
     * less than a day is left, 0 or less once it has passed. A missing or unreadable endTm gives 0.
     */
    public static int getGapCount(String endTm) {
        if (endTm == null) {
            return 0;
        }
        try {
            // endTm is read in the device's time zone. A new SimpleDateFormat is made on each
            // call, so callers on different threads never share one.
            return getGapCount(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTm));
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Days from start to end, a started day counting as one; negative when end is before start.
     * 0 when either is null.
     */
    public static int getGapCount(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        // Example: an end 25 hours after the start gives 2, an end 1 hour before gives 0, and an
        // end 25 hours before gives -1.
        return (int) ceilDiv(end.getTime() - start.getTime(), DAY);
    }

    /**
     * Hours from now until end, a started hour counting as one; 0 when end is null.
     */
    public static int getGapHors(Date end) {
        if (end == null) {
            return 0;
        }
        // Example: 90 minutes left gives 2, and a deadline 30 minutes past gives 0.
        return (int) ceilDiv(end.getTime() - System.currentTimeMillis(), HOUR);
    }

    private static long ceilDiv(long value, long unit) {
        // Rounds up for either sign by negating a floor division. Example: 25 hours over a day
        // gives -floorDiv(-25h, 24h) = -(-2) = 2, and -25 hours gives -floorDiv(25h, 24h) = -1.
        return -Math.floorDiv(-value, unit);
    }
}
