/*
 * Tests the history of glucose alarm readings, opened through its router route. setUp logs in,
 * makes a device named SN-1 the current one, and saves readings spread over three days. open saves
 * a low threshold and a high threshold of 10.0 on the server, waits until the app has the high
 * value, then starts the history. rows selects a tab, waits for its view model to group the
 * records, and reads the recycler's rows as either date headers or "time value" lines. Tab 0 lists
 * readings below the low threshold and tab 1 readings above the high one.
 */
package com.solvelin.personalcenter;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.personalcenter.activity.BloodGlucoseAlarmRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.CgmServer;
import unnamed.AlarmRecordFragment;
import unnamed.R;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.reading;
import static com.solvelin.testing.AppTesting.saveReadings;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BloodGlucoseAlarmRecordActivityTest {
    private CgmServer server;
    private String token;

    /** SN-1, the current sensor, read over three days; a reading of SN-2 and an invalid one stay out. */
    @Before
    public void setUp() throws Exception {
        server = startServer();
        token = logIn("annaccount");
        DeviceEntity device = new DeviceEntity();
        device.setDeviceName("SN-1");
        DeviceManager.getInstance().setDeviceEntity(device);
        // Some readings never appear in either tab: the one whose last argument is 0, the SN-2
        // reading, and the third day's 5.0, which lies between the thresholds.
        saveReadings(Arrays.asList(
                reading("SN-1", time("2026/03/01 08:00"), 3.0f, 1),
                reading("SN-1", time("2026/03/01 09:00"), 6.0f, 1),
                reading("SN-1", time("2026/03/01 10:00"), 11.0f, 5),
                reading("SN-1", time("2026/03/01 11:00"), 2.0f, 6),
                reading("SN-1", time("2026/03/01 12:00"), 3.9f, 1),
                reading("SN-1", time("2026/03/01 13:00"), 2.5f, 0),
                reading("SN-2", time("2026/03/01 14:00"), 2.5f, 1),
                reading("SN-1", time("2026/03/02 08:00"), 3.5f, 1),
                reading("SN-1", time("2026/03/02 09:00"), 26.0f, 1),
                reading("SN-1", time("2026/03/02 10:00"), 12.0f, 1),
                reading("SN-1", time("2026/03/03 08:00"), 5.0f, 1)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabListsItsAlarmReadingsByDayNewestFirst() throws Exception {
        BloodGlucoseAlarmRecordActivity history = open(3.9f);

        // With a low threshold of 3.9, the low tab shows the second day's 3.5, then the first
        // day's 11:00 and 08:00 readings, newest first. The 3.9 reading is not below the threshold
        // and stays out. The stored 2.0 is expected to show as 2.2.
        assertEquals(Arrays.asList("2026/03/02", "08:00 3.5 mmol/L", "2026/03/01", "11:00 2.2 mmol/L", "08:00 3.0 mmol/L"),
                rows(history, 0));
        // Above the high threshold of 10.0, the tab shows the second day's 12.0 and its 26.0,
        // which is expected as 25.0, newest first. Then comes the first day's 11.0, while 6.0 and
        // 3.0 stay out.
        assertEquals(Arrays.asList("2026/03/02", "10:00 12.0 mmol/L", "09:00 25.0 mmol/L", "2026/03/01", "10:00 11.0 mmol/L"),
                rows(history, 1));
    }

    @Test
    public void noLowThresholdListsNoLowAlarms() throws Exception {
        // A low threshold of 0 leaves no reading below it, so the low tab is empty and shows its
        // empty view. The high tab still has five rows: two date headers and three readings.
        BloodGlucoseAlarmRecordActivity history = open(0);

        assertEquals(new ArrayList<>(), rows(history, 0));
        assertEquals(View.VISIBLE, fragment(history, 0).binding.emptyView.getVisibility());
        assertEquals(5, rows(history, 1).size());
    }

    /** Saves the alarm thresholds (low as given, high 10.0) and opens the history from its route. */
    private BloodGlucoseAlarmRecordActivity open(float low) throws Exception {
        // The post writes the thresholds to the server only. The app picks them up when the
        // personal tab loads the profile, hence the wait on the high threshold.
        post("user/profile", "{\"target\":{\"lower_l\":" + low + ",\"upper_l\":10.0}}", token);
        openPersonalTab();
        await(() -> UserManager.getHighThreshold() == 10.0f);
        ARouter.getInstance().build("/personal/center/alarm/events").navigation();
        return startNext(BloodGlucoseAlarmRecordActivity.class);
    }

    private static AlarmRecordFragment fragment(BloodGlucoseAlarmRecordActivity history, int tab) {
        // Selecting the tab and idling the main looper lets the pager create that tab's fragment,
        // which is then found by the tag "f" plus the tab index.
        history.binding.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlarmRecordFragment) history.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    /** What the tab's list shows: each day's date, then each reading's time and value. */
    private static List<String> rows(BloodGlucoseAlarmRecordActivity history, int tab) {
        AlarmRecordFragment fragment = fragment(history, tab);
        boolean[] grouped = {false};
        // The observer only records that a grouping was posted. The idle after the wait lets the
        // recycler lay out the new rows before they are read.
        fragment.viewModel.groupedRecordsLiveData.observeForever(groups -> grouped[0] = true);
        await(() -> grouped[0]);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.binding.recyclerView;
        List<String> rows = new ArrayList<>();
        // Only the recycler's attached children are read, so the expected lists assume every row
        // is laid out at once.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView date = row.findViewById(R.id.tv_date);
            // Rows with a date view are day headers. Every other row yields its time and value
            // joined by a space.
            rows.add(date != null ? date.getText().toString()
                    : ((TextView) row.findViewById(R.id.tv_time)).getText() + " " + ((TextView) row.findViewById(R.id.tv_value)).getText());
        }
        return rows;
    }

    private static long time(String text) {
        // Parses the text with the given pattern in the default time zone.
        return TimeUtils.string2Millis(text, "yyyy/MM/dd HH:mm");
    }
}
