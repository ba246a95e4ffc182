/*
 * Logs in user 7 before each test and starts MainActivity through its full setup. The tests cover
 * tab switching through the static currentPath, the two-press exit, the reactions to two
 * broadcasts, and the daily alarm set from a stored clock entry. The alarm test stores the entry
 * before the activity starts, then fires the saved alarm intent into EventRecordAlarmReceiver by
 * hand.
 */
package com.solvelin.launcher;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.clcok.ClockEntity;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.BroadcastSender;
import unnamed.R;
import unnamed.StringIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.freshStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        freshStart();
        UserManager.saveLoginInfo(new com.google.gson.Gson().fromJson("{\"access_token\":\"t1\"}", LoginBean.class));
        // The clock entry in the alarm test is stored for this same user id.
        UserManager.saveUserInfo(new com.google.gson.Gson().fromJson("{\"userId\":\"7\"}", UserInfoBean.class));
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        MainActivity main = start();
        // /bsm/Bsm is shown before any tab is clicked.
        assertEquals("/bsm/Bsm", MainActivity.currentPath);
        main.binding.rbDailyBloodSugar.performClick();
        assertEquals("/dbs/Dbs", MainActivity.currentPath);
        // The page's transaction runs before the next tap, as on the phone.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.binding.rbDailyTrendChart.performClick();
        assertEquals("/dtc/Dtc", MainActivity.currentPath);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.binding.rbPersonalCenter.performClick();
        assertEquals("/psc/Psc", MainActivity.currentPath);

        // The first back press only shows the exit prompt and leaves the activity running; the
        // second finishes it.
        main.onBackPressed();
        awaitText(app.getString(StringIds.launcher_exitApp));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void changeDeviceBroadcastClosesAndLocationBroadcastPrompts() {
        MainActivity main = start();
        // The location prompt comes through BroadcastSender, while the device change below comes
        // as a platform broadcast through Context.sendBroadcast.
        BroadcastSender.getInstance(app).send("broadcast_bluetooth_open_location_not_open");
        awaitText(app.getString(R.string.common_location_not_open));

        app.sendBroadcast(new Intent("change_device_broadcast"));
        // The activity does not finish at once, so the test polls isFinishing.
        await(main::isFinishing);
    }

    @Test
    public void aClockEntryFiresItsReminder() {
        ClockEntity clock = new ClockEntity();
        clock.setUserId("7");
        clock.setName("Insulin");
        clock.setTime("08:30");
        clock.setActivated(true);
        // blockingAwait waits for the insert on the io scheduler, so the entry is stored before
        // the activity starts.
        AppDatabase.getInstance().clockDao().insert(clock).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();

        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm is not yet set when start returns, so the test polls for it.
        await(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats daily at 08:30 local time, taken from the entry's time string.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(java.util.Calendar.MINUTE));

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The receiver is called directly with the saved intent rather than waiting for the alarm
        // to go off.
        new EventRecordAlarmReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the hash code of the intent's name extra, and the notification's
        // text is the entry's name.
        assertNotNull(shadowOf(notifications).getNotification(fired.getStringExtra("name").hashCode()));
        assertEquals("Insulin", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
    }
}
