/*
 * Singleton that reports readings outside the app's screens. push forwards each reading to the
 * xDrip connector when one exists. notifyAlarm builds the alarm text from the value in the user's
 * unit and posts it through show under one fixed id; release cancels that id. show and manager are
 * static and fetch the notification manager from the application context on every call.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.nh.sugarjoy.xDripConnector;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

/**
 * Tells the world outside the app about readings: the glucose alarm notification, and each
 * reading shared with xDrip when that app is installed.
 */
public class GlucoseNotifier {
    /**
     * Channel id of the alarm. On Android 8 and later it is created on each show, with the title
     * as its visible name.
     */
    private static final String CHANNEL = "glucose_alarm";
    /**
     * A fixed id, so a new alarm replaces the one shown instead of stacking, and release can
     * cancel it.
     */
    private static final int ALARM_NOTIFICATION = 1;
    private static final GlucoseNotifier INSTANCE = new GlucoseNotifier();

    public static GlucoseNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the reading to xDrip, once the app has started the connector.
     */
    public void push(BloodGlucoseEntity entity) {
        // While Instance is null, readings are dropped, not queued.
        if (xDripConnector.Instance != null) {
            xDripConnector.Instance.Send(entity);
        }
    }

    /**
     * Shows (or replaces) the alarm notification for a value in mmol/L, in the user's unit.
     */
    public void notifyAlarm(float glucoseValue) {
        Context context = Utils.getApp();
        // The text is the warning string, the converted value, then the unit name. For example,
        // 5.5 mmol/L with mg/dL set shows 99.1 followed by that unit's name.
        show(context, ALARM_NOTIFICATION, CHANNEL, context.getString(R.string.bsmonitoring_glucose_alarm),
                context.getString(R.string.bsmonitoring_glucose_warning) + " " + GlucoseFormatter.format(glucoseValue)
                        + " " + UserPreferences.getInstance().getUnit(UserManager.getUserId()), android.R.drawable.stat_sys_warning);
    }

    /**
     * Shows (or replaces) notification id on the channel, which is named after the title.
     */
    public static void show(Context context, int id, String channel, String title, String text, int icon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id only updates its name, so this can run on
            // every call. High importance lets the alarm interrupt.
            manager().createNotificationChannel(new NotificationChannel(channel, title, NotificationManager.IMPORTANCE_HIGH));
        }
        // Auto-cancel removes the notification once the user taps it.
        manager().notify(id, new NotificationCompat.Builder(context, channel)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }

    /**
     * Takes the alarm notification away (its screen is gone).
     */
    public void release() {
        // Cancels only the alarm id; other notifications posted through show stay.
        manager().cancel(ALARM_NOTIFICATION);
    }

    private static NotificationManager manager() {
        return (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
