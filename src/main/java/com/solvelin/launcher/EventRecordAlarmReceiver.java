package com.solvelin.launcher;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Shows the reminder of a clock entry when its alarm goes off.
 */
public class EventRecordAlarmReceiver extends BroadcastReceiver {
    public static final String EXTRA_NAME = "name";
    private static final String CHANNEL = "clock_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra(EXTRA_NAME);
        if (name == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(unnamed.R.string.launcher_reminder), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(name.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(unnamed.R.string.launcher_reminder))
                .setContentText(name)
                .setAutoCancel(true)
                .build());
    }
}
