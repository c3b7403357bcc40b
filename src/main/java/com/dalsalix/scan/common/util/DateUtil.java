/*
 * Static helpers that convert between date strings, Date objects and epoch milliseconds using
 * SimpleDateFormat patterns, shift dates by Calendar fields, measure calendar differences, and
 * turn durations into display text. Most methods create a fresh SimpleDateFormat and
 * GregorianCalendar per call, in the default time zone and locale. When parsing or formatting
 * fails they log through DebugLog and return null, or -1 for the millisecond helpers. The
 * difference helpers build on one another: minutes use hours, which use days. The duration text
 * methods read hour, minute and second strings from app resources through ContextUtils, so they
 * need an initialized context.
 */
package com.dalsalix.scan.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.dalsalix.scan.R;
import com.dalsalix.scan.util.ExtensionsKt;
import com.selralin.baselibrary.utils.ContextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYM = "yyyy-MM";
    public static final String dateFormatHMS = "HH:mm:ss";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatMD = "MM/dd";
    public static final String PM = "PM";
    public static final String AM = "AM";

    /**
     * Returns null when sDate does not match dateFormat. Parsing is lenient by default, so
     * out-of-range fields roll over instead of failing.
     */
    public static Date getDateByFormat(String sDate, String dateFormat) {
        Date sDateTime = null;
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        try {
            sDateTime = format.parse(sDate);
        } catch (ParseException e) {
            DebugLog.d(e.toString());
        }
        return sDateTime;
    }

    /**
     * cd starts at the current time. If date is null or calendarType is invalid, the error is
     * logged and the current time is returned. Example: Calendar.DATE with offset -1 gives the
     * same time one day earlier.
     */
    public static Date getDateByOffset(Date date, int calendarType, int offset) {
        Calendar cd = new GregorianCalendar();
        try {
            cd.setTime(date);
            cd.add(calendarType, offset);
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return cd.getTime();
    }

    /**
     * Parses and formats with the same pattern, so the result has the same shape as sDate. Only
     * ParseException is caught, so a null sDate or an invalid pattern throws to the caller.
     */
    public static String getStringByOffset(String sDate, String dateFormat, int calendarType, int offset) {
        String sDateTime = null;
        try {
            Calendar cd = new GregorianCalendar();
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            Date date = format.parse(sDate);
            cd.setTime(date);
            cd.add(calendarType, offset);
            sDateTime = format.format(cd.getTime());
        } catch (ParseException e) {
            DebugLog.d(e.toString());
        }
        return sDateTime;
    }

    public static String getStringByOffset(Date date, String dateFormat, int calendarType, int offset) {
        String sDateTime = null;
        try {
            Calendar cd = new GregorianCalendar();
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            cd.setTime(date);
            cd.add(calendarType, offset);
            sDateTime = format.format(cd.getTime());
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDateTime;
    }

    public static String getStringByFormat(Date date, String dateFormat) {
        String sDateTime = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            sDateTime = format.format(date);
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDateTime;
    }

    /**
     * dateTime must be in yyyy-MM-dd HH:mm:ss whatever dateFormat is; dateFormat shapes only the
     * output. With dateFormatHM, for example, only hours and minutes remain.
     */
    public static String getStringByFormat(String dateTime, String dateFormat) {
        String sDateTime = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat fm = new SimpleDateFormat(dateFormatYMDHMS);
            calendar.setTime(fm.parse(dateTime));
            sDateTime = new SimpleDateFormat(dateFormat).format(calendar.getTime());
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDateTime;
    }

    /**
     * lDate is epoch milliseconds, formatted in the default time zone.
     */
    public static String getStringByFormat(long lDate, String dateFormat) {
        String s = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            s = format.format(lDate);
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return s;
    }

    public static String getCurrentDate(String dateFormat) {
        String sDate = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            Calendar cd = new GregorianCalendar();
            sDate = format.format(cd.getTime());
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDate;
    }

    public static String getCurrentDateByOffset(String dateFormat, int calendarType, int offset) {
        String sDate = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            Calendar cd = new GregorianCalendar();
            // Shifts from the current moment. A negative offset goes back, for example
            // Calendar.DATE with -7 gives one week ago.
            cd.add(calendarType, offset);
            sDate = format.format(cd.getTime());
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDate;
    }

    /**
     * Counts the calendar-day difference lDate minus nDate by day of year, not by 24-hour spans,
     * so two times a minute apart across midnight differ by 1. When the years differ, the length
     * of one year is added or subtracted. Example: current on day 2 and past on day 365 of a
     * preceding 365-day year gives 2 - 365 + 365 = 2.
     */
    public static int getOffectDay(long lDate, long nDate) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(lDate);
        Calendar past = Calendar.getInstance();
        past.setTimeInMillis(nDate);

        int curYear = current.get(Calendar.YEAR);
        int pastYear = past.get(Calendar.YEAR);
        int curDatTime = current.get(Calendar.DAY_OF_YEAR);
        int pastDatTime = past.get(Calendar.DAY_OF_YEAR);
        int returnInt = (curDatTime - pastDatTime);
        if (curYear - pastYear > 0) {
            returnInt = curDatTime - pastDatTime + past.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (curYear - pastYear < 0) {
            returnInt = curDatTime - pastDatTime - current.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return returnInt;
    }

    /**
     * Combines the day offset with hour-of-day fields, so minutes are ignored. Example: 23:00
     * yesterday to 01:00 today gives 1 - 23 + 24 * 1 = 2.
     */
    public static int getOffectHour(long lDateTime, long nDateTime) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(lDateTime);
        Calendar past = Calendar.getInstance();
        past.setTimeInMillis(nDateTime);

        int curDay = getOffectDay(lDateTime, nDateTime);
        int curHour = current.get(Calendar.HOUR_OF_DAY);
        int pastHour = past.get(Calendar.HOUR_OF_DAY);
        return curHour - pastHour + 24 * curDay;
    }

    /**
     * Builds on the hour offset. Example: 10:50 to 11:05 on one day gives an hour offset of 1, so
     * 5 - 50 + 60 * 1 = 15.
     */
    public static int getOffectMinutes(long lDateTime, long nDateTime) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(lDateTime);
        Calendar past = Calendar.getInstance();
        past.setTimeInMillis(nDateTime);

        int curHour = getOffectHour(lDateTime, nDateTime);
        int curMinute = current.get(Calendar.MINUTE);
        int pastMinute = past.get(Calendar.MINUTE);
        return curMinute - pastMinute + 60 * curHour;
    }

    public static String getFirstDayOfWeek(String dateFormat) {
        return getDayOfWeek(dateFormat, Calendar.MONDAY);
    }

    public static String getLastDayOfWeek(String dateFormat) {
        return getDayOfWeek(dateFormat, Calendar.SUNDAY);
    }

    /**
     * Moves today to the requested weekday. Calendar numbers days Sunday = 1 through Saturday = 7.
     * For Monday the raw difference is applied; for Sunday the gap becomes a forward count.
     * Example: on a Wednesday (4), Monday is 2 - 4 = -2 days away and Sunday is 7 - |1 - 4| = 4
     * days ahead.
     */
    private static String getDayOfWeek(String dateFormat, int iDayOfWeek) {
        String sDate = null;
        try {
            Calendar cd = new GregorianCalendar();
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            int cur = cd.get(Calendar.DAY_OF_WEEK);
            if (cur == iDayOfWeek) {
                sDate = format.format(cd.getTime());
            } else {
                int offest = iDayOfWeek - cur;
                if (iDayOfWeek == Calendar.SUNDAY) {
                    offest = 7 - Math.abs(offest);
                }
                cd.add(Calendar.DATE, offest);
                sDate = format.format(cd.getTime());
            }
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDate;
    }

    public static String getFirstDayOfMonth(String dateFormat) {
        String sDate = null;
        try {
            Calendar cd = new GregorianCalendar();
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            // Only the day changes; the current time of day is kept if dateFormat shows it.
            cd.set(Calendar.DAY_OF_MONTH, 1);
            sDate = format.format(cd.getTime());
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDate;
    }

    public static String getLastDayOfMonth(String dateFormat) {
        String sDate = null;
        try {
            Calendar cd = new GregorianCalendar();
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            cd.set(Calendar.DAY_OF_MONTH, 1);
            // From day 1, rolling DAY_OF_MONTH back by one wraps inside the same month instead of
            // moving to the previous month. This lands on the last day, for example 30 in a 30-day
            // month.
            cd.roll(Calendar.DAY_OF_MONTH, -1);
            sDate = format.format(cd.getTime());
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return sDate;
    }

    /**
     * 获取当天0点时间
     */
    public static long getFirstTimeOfDay() {
        long lTime = -1;
        try {
            // Round-tripping through the yyyy-MM-dd text resets the time to midnight in the
            // default zone. If parsing fails, the null Date throws, the exception is caught, and
            // -1 is kept.
            String date = getCurrentDate(dateFormatYMD);
            Date sDateTime = getDateByFormat(date + " 00:00:00", dateFormatYMDHMS);
            lTime = sDateTime.getTime();
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return lTime;
    }

    /**
     * 获取当天24点时间
     */
    public static long getLastTimeOfDay() {
        long lTime = -1;
        try {
            String date = getCurrentDate(dateFormatYMD);
            // The lenient parser accepts hour 24 and rolls it over to midnight at the start of the
            // next day. The result is therefore the first millisecond after today.
            Date sDateTime = getDateByFormat(date + " 24:00:00", dateFormatYMDHMS);
            lTime = sDateTime.getTime();
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }
        return lTime;
    }

    public static boolean isLeapYear(int year) {
        // A year divisible by 4 is leap unless it is divisible by 100 but not by 400.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Describes a yyyy-MM-dd HH:mm:ss time relative to now. On the same calendar day, a positive
     * hour-field difference gives the today-prefixed HH:mm, so 10:59 seen at 11:01 already counts
     * as an hour. A zero hour difference gives a minutes-ago count, or the just-now text at zero
     * minutes. Other days, future times and unparsable input fall back to dateFormat or to the raw
     * string.
     */
    public static String formatDateStr2Desc(String dateTime, String dateFormat) {

        DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar current = Calendar.getInstance();
        Calendar past = Calendar.getInstance();
        String showTime = dateTime;
        try {
            past.setTime(f.parse(dateTime));
            current.setTime(new Date());
            int dayOffset = DateUtil.getOffectDay(current.getTimeInMillis(), past.getTimeInMillis());
            if (dayOffset == 0) {
                int hourOffset = DateUtil.getOffectHour(current.getTimeInMillis(), past.getTimeInMillis());
                if (hourOffset > 0) {
                    return "今天" + DateUtil.getStringByFormat(dateTime, dateFormatHM);
                } else if (hourOffset >= 0) {
                    int minuteOffset = DateUtil.getOffectMinutes(current.getTimeInMillis(), past.getTimeInMillis());
                    if (minuteOffset > 0) {
                        return minuteOffset + "分钟前";
                    } else if (minuteOffset >= 0) {
                        return "刚刚";
                    }
                }
            }
            showTime = DateUtil.getStringByFormat(dateTime, dateFormat);
            if (TextUtils.isEmpty(showTime)) {
                showTime = dateTime;
            }
        } catch (Exception e) {
            DebugLog.d(e.toString());
        }

        return showTime;
    }

    public static String getWeekNumber(String date, String dateFormat) {
        Calendar calendar = new GregorianCalendar();
        DateFormat fm = new SimpleDateFormat(dateFormat);
        try {
            calendar.setTime(fm.parse(date));
        } catch (Exception e) {
            return "错误";
        }

        String week = "";
        // DAY_OF_WEEK is 1 for Sunday, so subtracting one maps Sunday to case 0 and Saturday to
        // case 6. An unparsable date returns the error text above.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (dayOfWeek) {
            case 0:
                week = "星期日";
                break;
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
        }
        return week;
    }

    public static String getTimeQuantum(String date, String dateFormat) {
        Date sDateTime = getDateByFormat(date, dateFormat);
        // Uses Date.getHours, which reads the hour in the default time zone; 12:00 and later
        // counts as PM.
        if (sDateTime.getHours() >= 12) {
            return PM;
        } else {
            return AM;
        }
    }

    public static String getTimeDescription(long time) {
        String showtime = "";
        // time is in milliseconds. Up to and including 1000 it is shown as milliseconds. Minutes
        // appear only from two whole minutes on: 125000 gives 2分5秒, but 90000 gives 90秒 because
        // minute is 1.
        if (time > 1000) {
            long second = time / 1000;
            long minute = second / 60;
            if (minute > 1) {
                showtime = minute + "分" + second % 60 + "秒";
            } else {
                showtime = second + "秒";
            }
        } else {
            showtime = time + "毫秒";
        }
        return showtime;
    }

    public static void main(String[] args) {
        System.out.println(getFormatTime(61000l));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping leftover milliseconds. Each
     * part is padded by taking the last two characters of "00" + n. Example: 61000 gives hour 0,
     * minute 1, second 1, rendered as 00, 01 and 01 with the resource labels. A null duration
     * gives an empty string.
     */
    public static String getFormatTime(Long duration) {
        String handDuration = "";
        if (duration == null) {
            return handDuration;
        }
        Integer millisPerSecond = 1000;
        Integer millisPerMinute = 60 * millisPerSecond;
        Integer millisPerHour = 60 * millisPerMinute;
        Long hours = (Long) (duration / millisPerHour);
        Long minutes = (duration - hours * millisPerHour) / millisPerMinute;
        Long seconds = (duration - hours * millisPerHour - minutes * millisPerMinute) / millisPerSecond;

        String sec = ("00" + seconds).substring(("00" + seconds).length() - 2);
        String min = ("00" + minutes).substring(("00" + minutes).length() - 2);
        String hour = ("00" + hours).substring(("00" + hours).length() - 2);

        handDuration = (hour + ContextUtils.getContext().getString(R.string.hour)) + min + ContextUtils.getContext().getString(R.string.minute) + sec + ContextUtils.getContext().getString(R.string.second);
        return handDuration;
    }

    public static long getToday() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // Removing the dashes turns the current date into an eight-digit yyyyMMdd number.
        String dateStr = sdf.format(calendar.getTime()).replace("-", "");
        return Long.parseLong(dateStr);
    }

    /**
     * time is decimal hours as text, and the fraction becomes minutes. "1.5" gives 1 hour plus 30
     * minutes, "0.25" gives only 15 minutes, and text without a dot is shown as whole hours. Null,
     * empty, or text with two or more dots gives an empty string.
     */
    public static String getTimeFormat(String time) {
        if (time != null && time.length() != 0) {
            String[] split = time.split("\\.");
            if (split.length == 1) {
                return time + ContextUtils.getContext().getString(R.string.hour);
            } else if (split.length == 2) {
                if("0".equals(split[0])) {
                    return getMinutesFormat(split[1]);
                } else {
                    return split[0] + ContextUtils.getContext().getString(R.string.hour) + getMinutesFormat(split[1]);
                }
            }
        }
        return "";
    }

    /**
     * 根据分钟转格式
     * @param d 分钟
     */
    public static String getTimeFormat(Double d) {
        if(d == null) {
            return "0" + ContextUtils.getContext().getString(R.string.minute);
        }
        // d is in minutes. Below one whole hour, d is shown as minutes through
        // ExtensionsKt.getStripTrailingZeros. Otherwise the remainder is truncated to whole
        // minutes: 130.7 gives 2 hours and 10 minutes.
        int hour = (int) Math.floor(d / 60d);
        if(hour <= 0) {
            return ExtensionsKt.getStripTrailingZeros(d) + ContextUtils.getContext().getString(R.string.minute);
        } else {
            int min = (int)(d % 60d);
            return hour + ContextUtils.getContext().getString(R.string.hour)+ min + ContextUtils.getContext().getString(R.string.minute);
        }
    }

    private static String getMinutesFormat(String str) {
        String result = "";
        try {
            // str holds the digits after the decimal point, so "5" is read as 0.5 hour and rounded
            // to 30 minutes. A fraction that rounds to zero minutes, or text that does not parse,
            // gives an empty string.
            float v = Float.parseFloat("0." + str);
            int i = Math.round(v * 60);
            if (i > 0) {
                result = i + ContextUtils.getContext().getString(R.string.minute);
            }
        } catch (Exception e) {
            Log.i("getDayHoursFormat", "分钟数据异常 time = " + str);
        }
        return result;
    }

}
