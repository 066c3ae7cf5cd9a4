package com.valsato.handball.view.calendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One day of HandballCalendarView, held as its time in ms. Two entities of the same day are
 * equal, so a day unchecked in the view can be taken out of a list it was added to.
 */
public class CalendarDayEntity {

    private long time;

    public long getTime() {
        return time;
    }

    /**
     * Takes a Long: passing null throws NullPointerException on unboxing.
     */
    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * The day as "yyyy-MM-dd", the form the lesson calls send dates in.
     */
    public String getTimeStr() {
        // Formatted in the device's time zone, so which day a time falls on depends on that zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    @Override
    public boolean equals(Object o) {
        // Equal by day string, so two times of the same day are equal whatever their hours.
        return o instanceof CalendarDayEntity && getTimeStr().equals(((CalendarDayEntity) o).getTimeStr());
    }

    @Override
    public int hashCode() {
        // Hashed by the same string as equals, so equal days hash alike in sets and maps.
        return getTimeStr().hashCode();
    }
}
