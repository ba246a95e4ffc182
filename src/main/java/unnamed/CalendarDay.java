/*
 * A mutable holder for a picked date whose text form serves as a fixed-width, sortable day key.
 */
package unnamed;

import java.util.Locale;

/**
 * A day of the calendar picker: the year, the month (1 to 12) and the day of the month. Its text
 * is the day's "yyyyMMdd" key.
 */
public class CalendarDay {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        // Zero padding keeps the key at eight digits, e.g. year 987, month 3, day 7 gives
        // "09870307". Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
