/*
 * Logs in user 7 with device SN-1, and insertDays fills the database with a reading every five
 * minutes for several past days. openTrendTab then opens the trend tab from MainActivity, and each
 * test polls until the background loads finish before reading charts and texts. Expected values
 * are worked out from the days' readings. The last test changes the unit and switches tabs to make
 * the tab load again.
 */
package com.solvelin.dailytrendchart;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceRepository;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.dailytrendchart.fragment.AgpAtlasFragment;
import com.solvelin.dailytrendchart.fragment.DailyTrendChartFragment;
import com.solvelin.dailytrendchart.fragment.MultiDayStackFragment;
import com.solvelin.launcher.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BroadcastSender;
import unnamed.ColorPalette;
import unnamed.UserPreferences;
import unnamed.R;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.dayStart;
import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.openTab;
import static com.solvelin.testing.AppTesting.reading;
import static com.solvelin.testing.AppTesting.saveReadings;
import static com.solvelin.testing.AppTesting.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trend tab, opened from the app's start for a logged-in user whose current device has
 * readings every five minutes of the last days in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTrendChartFragmentTest {
    /** The AGP days' values, from seven days ago to yesterday: five in the target range. */
    private static final float[] AGP_DAYS = {3.5f, 5f, 6f, 7f, 8f, 9f, 12f};

    private MainActivity main;
    private DailyTrendChartFragment tab;

    @Before
    public void setUp() {
        freshStart();
        // The device below belongs to the same user 7 and carries the name that every reading
        // uses.
        UserManager.saveLoginInfo(new Gson().fromJson("{\"access_token\":\"t1\"}", LoginBean.class));
        UserManager.saveUserInfo(new Gson().fromJson("{\"userId\":\"7\"}", UserInfoBean.class));
        UserPreferences.getInstance().setMmolFlag("7", true);
        DeviceEntity device = new DeviceEntity();
        device.setUserId("7");
        device.setDeviceName("SN-1");
        DeviceRepository.getInstance().insert(device);
    }

    private interface DayValues {
        /**
         * Gives a reading's value from how many days back its day is and its index within the day,
         * 0 to 287.
         */
        float at(int daysAgo, int reading);
    }

    /** A reading every five minutes of each of the days before today. */
    private static void insertDays(int days, DayValues values) {
        List<BloodGlucoseEntity> readings = new ArrayList<>();
        // Days run from the oldest to yesterday, so today never gets readings here. 288 readings
        // 300000 ms apart fill each day, and all are saved in one call.
        for (int daysAgo = days; daysAgo >= 1; daysAgo--) {
            for (int reading = 0; reading < 288; reading++) {
                readings.add(reading("SN-1", dayStart(daysAgo) + reading * 300000L, values.at(daysAgo, reading), 1));
            }
        }
        saveReadings(readings);
    }

    private static String date(int daysAgo, String pattern) {
        // Formats a day's start in the default locale, for comparison with the tab's title and
        // summary.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(dayStart(daysAgo));
    }

    /** From the launcher to the main screen's trend tab. */
    private void openTrendTab() {
        main = startMain();
        tab = openTab(main, main.binding.rbDailyTrendChart, "/dtc/Dtc");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<Entry> curve(LineData data, int index) {
        return data.getDataSets().get(index).getValues();
    }

    @Test
    public void theAgpPageShowsThePercentileCurvesAndTheStatistics() {
        // AGP_DAYS is indexed by 7 - daysAgo, so seven days ago holds 3.5 all day and yesterday
        // 12.
        insertDays(7, (daysAgo, reading) -> AGP_DAYS[7 - daysAgo]);
        openTrendTab();
        AgpAtlasFragment agp = tab.agpFragment;
        await(() -> agp.binding.agpChart.getData() != null);

        LineData curves = agp.binding.agpChart.getData();
        // Every bin holds 3.5, 5, 6, 7, 8, 9 and 12, so each curve is flat and smoothing keeps it.
        // The 90th percentile, at position 5.4, gives 9 + 0.4 × 3 = 10.2; the 75th gives 8.5 and
        // the 25th 5.5. The 10th, at 0.6, gives 3.5 + 0.6 × 1.5 = 4.4. The median, in data set 4,
        // is 7.
        assertEquals(5, curves.getDataSetCount());
        assertEquals(288, curve(curves, 4).size());
        for (int i = 0; i < 288; i++) {
            assertEquals(10.2f, curve(curves, 0).get(i).getY(), 0.001f);
            assertEquals(8.5f, curve(curves, 1).get(i).getY(), 0.001f);
            assertEquals(5.5f, curve(curves, 2).get(i).getY(), 0.001f);
            assertEquals(4.4f, curve(curves, 3).get(i).getY(), 0.001f);
            assertEquals(7.0f, curve(curves, 4).get(i).getY(), 0.001f);
        }
        View page = agp.binding.getRoot();
        // The mean is 50.5 / 7 = 7.21. Five of the seven day values are in range, 71.4%, and one,
        // 12, is above it, 14.3%.
        assertEquals("7.2", text(page, R.id.tv_mean));
        assertEquals("71.4", text(page, R.id.tv_in_range_percent));
        assertEquals("24h", text(page, R.id.tv_in_range_duration));
        assertEquals("14.3", text(page, R.id.tv_high_percent));
        assertEquals("4h48m", text(page, R.id.tv_low_duration));
        assertEquals("Target >70%", text(page, R.id.tv_control_target));
        assertEquals(date(7, "yyyy/MM/dd") + "-" + date(1, "yyyy/MM/dd"), tab.binding.titleView.getText().toString());
    }

    @Test
    public void theAgpPageDrawsNoCurvesOverFiveDaysOrFewer() {
        insertDays(5, (daysAgo, reading) -> AGP_DAYS[7 - daysAgo]);
        openTrendTab();
        AgpAtlasFragment agp = tab.agpFragment;
        boolean[] loaded = {false};
        // The chart stays empty here, so the test waits for the view model's refresh event
        // instead; the one-element array lets the lambda set the flag.
        agp.viewModel.getEvents().getRefreshEvent().observeForever(nothing -> loaded[0] = true);
        await(() -> loaded[0]);

        assertNull(agp.binding.agpChart.getData());
        // The days hold 6, 7, 8, 9 and 12, and 42 / 5 = 8.4.
        assertEquals("8.4", text(agp.binding.getRoot(), R.id.tv_mean));
    }

    @Test
    public void theMultiDayPageDrawsEachDayAndItsChipsLeaveDaysOut() {
        // Switched to mg/dL before the tab opens. Twelve readings make an hour, so reading <
        // daysAgo × 12 marks daysAgo hours as high.
        UserPreferences.getInstance().setMmolFlag("7", false);
        // Each day is high for as many hours as it lies days back, and in the target range else.
        insertDays(7, (daysAgo, reading) -> reading < daysAgo * 12 ? 12f : 6f);
        openTrendTab();
        tab.binding.multiDayButton.performClick();
        MultiDayStackFragment multiDay = tab.multiDayFragment;
        await(() -> multiDay.binding.childBinding.lineChart.getData() != null);

        LineData days = multiDay.binding.childBinding.lineChart.getData();
        // Data set 0 is the oldest day, seven days ago, drawn in the first palette colour. Its
        // first reading is high and its last is in range: 12 and 6, shown in mg/dL.
        assertEquals(7, days.getDataSetCount());
        LineDataSet oldest = days.getDataSets().get(0);
        assertEquals(ColorPalette.colors[0], oldest.getColor());
        assertEquals(216.2f, oldest.getValues().get(0).getY(), 0.001f);
        assertEquals(108.1f, oldest.getValues().get(287).getY(), 0.001f);
        TextView summary = multiDay.binding.childBinding.interpretationView;
        // 168 hours are seven days of 24. Yesterday is high for one hour, 23 / 24 = 95.8% in
        // range; seven days ago is high for seven hours, 17 / 24 = 70.8%.
        assertEquals("In the 168 hours of the chosen days the best day was " + date(1, "MM'month'dd'd'")
                + ", 95.8% in range (4h36min), the worst " + date(7, "MM'month'dd'd'") + ", 70.8% in range (3h24min).",
                summary.getText().toString());

        // The chip list lays out after the chart, so the test waits for the first holder before
        // clicking it.
        await(() -> multiDay.binding.childBinding.dateRecyclerView.findViewHolderForAdapterPosition(0) != null);
        multiDay.binding.childBinding.dateRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Chip 0 leaves out the oldest day: six data sets, 144 hours, and the worst day is now six
        // days ago, 18 / 24 = 75.0%.
        assertEquals(6, multiDay.binding.childBinding.lineChart.getData().getDataSetCount());
        assertTrue(summary.getText().toString().startsWith("In the 144 hours"));
        assertTrue(summary.getText().toString().endsWith("the worst " + date(6, "MM'month'dd'd'") + ", 75.0% in range (3h36min)."));
    }

    @Test
    public void theTabReloadsOnAUnitChangeAndWhenShownAgain() {
        insertDays(7, (daysAgo, reading) -> AGP_DAYS[7 - daysAgo]);
        openTrendTab();
        View agpPage = tab.agpFragment.binding.getRoot();
        // Waits for the mmol/L mean first, so 130.0 can only come from a reload.
        await(() -> "7.2".equals(text(agpPage, R.id.tv_mean)));

        UserPreferences.getInstance().setMmolFlag("7", false);
        BroadcastSender.getInstance(RuntimeEnvironment.getApplication()).send("bs_unit_is_change");
        await(() -> "130.0".equals(text(agpPage, R.id.tv_mean)));
        assertEquals("mg/dL", text(agpPage, R.id.tv_unit));

        List<BloodGlucoseEntity> today = new ArrayList<>();
        today.add(reading("SN-1", dayStart(0), 6f, 1));
        // A reading at today's start makes today the last day with readings.
        saveReadings(today);
        main.binding.rbPersonalCenter.performClick();
        // Runs the pending work of the tab switch before switching back; the tab then loads again,
        // and its title ends with today.
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.rbDailyTrendChart.performClick();
        await(() -> tab.binding.titleView.getText().toString().endsWith(date(0, "yyyy/MM/dd")));
    }
}
