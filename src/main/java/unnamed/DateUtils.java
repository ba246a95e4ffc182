/*
 * Static date helpers built on java.util.Calendar, so every result uses the default time zone and
 * locale at call time. The picker routine chains Android's date and time dialogs around one shared
 * Calendar. Each step writes its part before the next begins, and the listener receives the
 * combined moment.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day bounds, day offsets, durations, time parsing and time pickers in the phone's time zone.
 */
public class DateUtils {

    /**
     * 00:00:00.000 of the date's day.
     */
    public static Date getDayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 23:59:59.999 of the date's day.
     */
    public static Date getDayEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Built from getDayStart, so the input's time of day never matters; the next day's start
        // minus one millisecond is the last instant of this day.
        calendar.setTime(getDayStart(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * The same time of day, the given number of calendar days later (earlier when negative).
     */
    public static Date offsetDays(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar arithmetic keeps the wall-clock time across daylight-saving changes, so the
        // result can differ from millis + days * 86400000.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Hours (days folded in) and minutes, e.g. "25h1m"; under a minute gives "0m".
     */
    public static String formatDuration(long millis) {
        // Truncates to whole minutes, e.g. 90061000 ms is 1501 minutes, which is 25 hours and 1
        // minute, "25h1m". Exact hours drop the minutes, so 7200000 gives "2h".
        long minutes = millis / 60000L;
        long hours = minutes / 60;
        minutes -= hours * 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            builder.append(hours).append('h');
        }
        if (minutes > 0 || hours == 0) {
            builder.append(minutes).append('m');
        }
        return builder.toString();
    }

    /**
     * The time the text gives in the pattern, or -1 when the text does not match it.
     */
    public static long toMillis(String text, String pattern) {
        return TimeUtils.string2Millis(text, pattern);
    }

    /**
     * Lets the user pick a time, from now on, to the minute: Android's date dialog picks the day
     * when type (year, month, day, hours, minutes, seconds shown) shows any of the first three,
     * then its time dialog the hour and minute when it shows either. The listener gets no view.
     */
    public static void showTimePicker(Activity activity, boolean[] type, OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are zeroed first, so the picked moment lands on a whole minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Defined before the date dialog so it can run either after a date is chosen or at once
        // when no date part is shown.
        Runnable pickTime = () -> {
            // type needs at least five entries. Index 3 and 4 are hours and minutes, and no index
            // past 4 is ever read.
            if (type[3] || type[4]) {
                // The dialog opens in 24-hour mode at the calendar's current hour and minute. If
                // it is dismissed, the listener is never called.
                new TimePickerDialog(activity, (view, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    listener.onTimeSelect(calendar.getTime(), null);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            } else {
                // With no time part requested, the listener gets the picked date with the current
                // hour and minute kept.
                listener.onTimeSelect(calendar.getTime(), null);
            }
        };
        if (type[0] || type[1] || type[2]) {
            new DatePickerDialog(activity, (view, year, month, day) -> {
                // The dialog's month is zero-based, like Calendar's, so it is stored unchanged.
                // Dismissing this dialog skips the rest of the chain.
                calendar.set(year, month, day);
                pickTime.run();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime.run();
        }
    }

    /**
     * The same picker as showTimePicker.
     */
    public static void showDatePicker(Activity activity, boolean[] type, OnDateSelectListener listener) {
        // The method reference adapts the listener, so onDateSelected receives exactly what
        // onTimeSelect would: the Date and a null view.
        showTimePicker(activity, type, listener::onDateSelected);
    }
}
