/*
 * Null-tolerant emptiness tests, most of them delegating to utilcode's ObjectUtils and
 * StringUtils, plus scheduling of daily reminder alarms. For each clock entry, the alarm routine
 * builds a broadcast PendingIntent keyed by the hash of the entry's name. It then either cancels
 * that intent or sets a daily repeating RTC_WAKEUP alarm at the next occurrence of the entry's
 * time.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.solvelin.common.entity.clcok.ClockEntity;
import com.solvelin.launcher.EventRecordAlarmReceiver;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import java.util.Collection;

/**
 * Emptiness checks for strings, collections, maps and arrays.
 */
public class CollectionUtils {

    /**
     * Delegates to ObjectUtils.isEmpty, so what counts as empty for each type is that library's
     * rule.
     */
    public static boolean isEmpty(Object value) {
        return ObjectUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(Object value) {
        return ObjectUtils.isNotEmpty(value);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * True for null or a text of white space only.
     */
    public static boolean isBlank(String text) {
        return StringUtils.isTrimEmpty(text);
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /**
     * Unlike isBlank, white space counts as text here, so " " is not empty.
     */
    public static boolean isEmptyText(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmptyText(String text) {
        return !isEmptyText(text);
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        return !isEmptyCollection(collection);
    }

    /**
     * Schedules a daily alarm at its "HH:mm" time for each activated clock entry, and cancels the
     * alarm of each one that is off. The alarm reaches EventRecordAlarmReceiver.
     */
    public static void scheduleClockAlarms(List<ClockEntity> clocks) {
        // Null or empty lists return before the system alarm service is fetched.
        if (isEmpty(clocks)) {
            return;
        }
        Context context = Utils.getApp();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ClockEntity clock : clocks) {
            Intent intent = new Intent(context, EventRecordAlarmReceiver.class)
                    .putExtra(EventRecordAlarmReceiver.EXTRA_NAME, clock.getName());
            // The request code is the hash of the name, so the same name always maps to the same
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras. A null name becomes
            // "null" through String.valueOf. Two names with equal hashes share one alarm.
            PendingIntent alarm = PendingIntent.getBroadcast(context, String.valueOf(clock.getName()).hashCode(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A null time becomes "null", which splits into a single part and so is cancelled as
            // malformed.
            String[] time = String.valueOf(clock.getTime()).split(":");
            // Cancelling needs a PendingIntent equal to the scheduled one, which is why the intent
            // is built before this check.
            if (!clock.isActivated() || time.length != 2) {
                alarmManager.cancel(alarm);
                continue;
            }
            Calendar next = Calendar.getInstance();
            // A part that is not a number makes parseInt throw NumberFormatException, which ends
            // the loop, so later clocks are neither scheduled nor cancelled.
            next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0].trim()));
            next.set(Calendar.MINUTE, Integer.parseInt(time[1].trim()));
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            // A time already past today, or equal to now, moves to tomorrow: at 09:00 a clock set
            // to 08:30 first fires tomorrow at 08:30.
            if (next.getTimeInMillis() <= System.currentTimeMillis()) {
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Repeats every INTERVAL_DAY from that first trigger. On recent Android versions
            // repeating alarms may be delivered inexactly.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
        }
    }
}
