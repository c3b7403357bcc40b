/*
 * Date helpers built on SimpleDateFormat and Calendar. They format and parse with a default
 * "yyyy-MM-dd HH:mm:ss" pattern, shift dates by calendar fields, build a date-stamped code ending
 * in random digits, and render millisecond durations as clock text. Each function makes its own
 * formatter or Calendar, so calls share no state, and all of them use the default locale and time
 * zone. Each function handles null or unparsable input in its own way: a dash placeholder, null,
 * the current time, or an exception from formatDate.
 */
package com.selralin.baselibrary.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

/**
 * A null receiver yields the placeholder "——" rather than null, so callers that must tell a
 * missing date apart should use getFormatDateReturnNull.
 */
fun Date?.getFormatDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    val format = SimpleDateFormat(pattern)
    return if (this == null) "——" else format.format(this)
}

fun Date?.getFormatDateReturnNull(pattern: String = "yyyy-MM-dd HH:mm:ss"): String? {
    val format = SimpleDateFormat(pattern)
    return if (this == null) null else format.format(this)
}

/**
 * A null receiver and text that does not match the pattern both return the current time, so a bad
 * value looks the same as "now" to the caller.
 */
fun String?.getDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): Date {
    return if (this != null) {
        val format = SimpleDateFormat(pattern)
        try {
            format.parse(this)
        } catch (e: Exception) {
            Date()
        }
    } else {
        Date()
    }
}

fun addDay(date: Date, day: Int): Date {
    return addDate(date, Calendar.DAY_OF_YEAR, day)
}

/**
 * calendarType is a Calendar field constant. Calendar.add carries overflow into larger fields, and
 * a negative calendarValue moves backwards.
 */
fun addDate(date: Date, calendarType: Int, calendarValue: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(calendarType, calendarValue)
    return calendar.time
}

/**
 * Joins the last two year digits, the zero-padded month (Calendar months start at 0, hence the +1)
 * and the zero-padded day, then three random digits from 0 to 9. For example, month 3 and day 7
 * put "0307" after the year.
 */
fun getOrderCode(): String {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    var code = ""
    var year = "" + calendar.get(Calendar.YEAR)
    year = year.substring(2, 4)
    var month = "" + (calendar.get(Calendar.MONTH) + 1)
    if (calendar.get(Calendar.MONTH) + 1 < 10) month = "0$month"
    var day = "" + calendar.get(Calendar.DAY_OF_MONTH)
    if (calendar.get(Calendar.DAY_OF_MONTH) < 10) day = "0$day"
    for (i in 0..2) code += Random().nextInt(10)
    return year + month + day + code
}

/**
 * Unlike getDate, this throws ParseException when the string does not match the fixed pattern.
 */
fun String.formatDate(): Date {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return simpleDateFormat.parse(this)
}

/**
 * Hours are whole hours of time and are not wrapped at 24, and minutes are the remainder below 60.
 * For 3,723,000 ms, 3,723,000 / 3,600,000 = 1 gives "01:", and 3,723,000 / 60,000 % 60 = 2 gives
 * "02", so the result is "01:02". A zero or negative part prints as "00".
 */
fun getFormatTime(time: Long): String {
    var hours =
        "" + (if (time / (60 * 60 * 1000) <= 0) {
            "00:"
        } else if (time / (60 * 60 * 1000) < 10) {
            "0${time / (60 * 60 * 1000)}:"
        } else {
            "${time / (60 * 60 * 1000)}:"
        })
    val hoursMinutes =
        hours + if (time / (60 * 1000) % 60 <= 0) {
            "00"
        } else if (time / (60 * 1000) % 60 < 10) {
            "0${time / (60 * 1000) % 60}"
        } else {
            "${time / (60 * 1000) % 60}"
        }

    return hoursMinutes
}

/**
 * Uses the same hour and minute rules as getFormatTime and adds seconds from time / 1000 % 60, so
 * 3,723,000 ms becomes "01:02:03".
 */
fun getFormatTimeHMS(time: Long): String {
    var hours =
        "" + (if (time / (60 * 60 * 1000) <= 0) {
            "00:"
        } else if (time / (60 * 60 * 1000) < 10) {
            "0${time / (60 * 60 * 1000)}:"
        } else {
            "${time / (60 * 60 * 1000)}:"
        })
    var formatted =
        hours + if (time / (60 * 1000) % 60 <= 0) {
            "00:"
        } else if (time / (60 * 1000) % 60 < 10) {
            "0${time / (60 * 1000) % 60}:"
        } else {
            "${time / (60 * 1000) % 60}:"
        }
    formatted += if (time / 1000 % 60 <= 0) {
        "00"
    } else if (time / 1000 % 60 < 10) {
        "0${time / 1000 % 60}"
    } else {
        "${time / 1000 % 60}"
    }

    return formatted
}

fun getCurYear(): Int {
    var calendar = Calendar.getInstance()
    return calendar[Calendar.YEAR]
}

/**
 * Shifts the current moment by num months, and a negative num moves back. Calendar.add clamps the
 * day, so day 31 moved into a 30-day month lands on day 30.
 */
fun getLastMonthTime(num: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(Calendar.MONTH, num)
    return calendar.time
}

fun getLastWeekTime(num: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(Calendar.WEEK_OF_YEAR, num)
    return calendar.time
}

fun getLastDayTime(num: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(Calendar.DAY_OF_MONTH, num)
    return calendar.time
}

fun getLastYearTime(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(Calendar.YEAR, -1)
    return calendar.time
}

fun Date.getCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

/**
 * Keeps the receiver's date in the default time zone and zeroes every time field, giving the first
 * millisecond of that day.
 */
fun Date.getStartOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
}

/**
 * Sets 23:59:59.999 on the same day, so a range from getStartOfDay to this value covers the whole
 * day inclusively.
 */
fun Date.getEndOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    return calendar.time
}
