package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.nh.sugarjoy.xDripConnector;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

/**
 * Tells the world outside the app about readings: the glucose alarm notification, and each
 * reading shared with xDrip when that app is installed.
 */
public class GlucoseNotifier {
    private static final String TAG = "GlucoseNotifier";
    private static final String CHANNEL = "glucose_alarm";
    private static final int ALARM_NOTIFICATION = 1;
    private static final GlucoseNotifier INSTANCE = new GlucoseNotifier();

    public static GlucoseNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the reading to xDrip. xDripConnector rethrows whatever goes wrong: that is logged here,
     * and the reading stays in the app.
     */
    public void push(BloodGlucoseEntity entity) {
        try {
            if (xDripConnector.Instance != null) {
                xDripConnector.Instance.Send(entity);
            }
        } catch (Exception e) {
            Log.e(TAG, "sending to xDrip failed", e);
        }
    }

    /**
     * Shows (or replaces) the alarm notification for a value in mmol/L, in the user's unit.
     */
    public void notifyAlarm(float glucoseValue) {
        Context context = Utils.getApp();
        String title = context.getString(R.string.bsmonitoring_glucose_alarm);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_HIGH));
        }
        manager().notify(ALARM_NOTIFICATION, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.bsmonitoring_glucose_warning) + " " + GlucoseFormatter.format(glucoseValue)
                        + " " + DeviceManager2.getInstance().getUnit(UserManager.getUserId()))
                .setAutoCancel(true)
                .build());
    }

    /**
     * Takes the alarm notification away (its screen is gone).
     */
    public void release() {
        manager().cancel(ALARM_NOTIFICATION);
    }

    private static NotificationManager manager() {
        return (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
