/*
 * Mutable holder pairing a Date with an int day count, read and written only through its getters
 * and setters.
 */
package com.selralin.ime.vo;

import java.util.Date;

public class DayEntity {
    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    int dayCount;
    Date date;
}
