/*
 * Turns an alarm broadcast into a notification on the clock_reminder channel, titled by
 * launcher_reminder, with the entry's name as its text.
 */
package com.solvelin.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.GlucoseNotifier;

/**
 * Shows the reminder of a clock entry when its alarm goes off.
 */
public class EventRecordAlarmReceiver extends BroadcastReceiver {
    public static final String EXTRA_NAME = "name";
    private static final String CHANNEL = "clock_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra(EXTRA_NAME);
        // The name's hashCode is the notification id, so two alarms with the same name replace
        // each other. A missing name extra makes hashCode throw.
        GlucoseNotifier.show(context, name.hashCode(), CHANNEL, context.getString(unnamed.R.string.launcher_reminder), name,
                android.R.drawable.ic_popup_reminder);
    }
}
