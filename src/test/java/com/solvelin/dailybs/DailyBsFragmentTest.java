/*
 * Tests the daily tab of the main screen for user "dora", with a device "SN-1" inserted for that
 * user. setUp starts a server, logs in and saves readings. Yesterday gets one per minute that
 * follows YESTERDAY by hour, plus four status-2 readings of 0. Two days ago gets 6.0 every minute,
 * and three days ago gets four readings of 7.0 at 20:00. It also stores a meal, an exercise and a
 * sleep yesterday. Tests open the tab, step days with the previous and next buttons or the
 * calendar popup, and wait for the shown day and average to change. They then read the texts, list
 * rows and chart data from the binding. Every step is awaited because loading is asynchronous.
 */
package com.solvelin.dailybs;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvelin.bsmonitoring.activity.ChartExtendActivity;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceRepository;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;
import com.solvelin.common.view.popup.BsCalendarPop;
import com.solvelin.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import server.CgmServer;
import unnamed.BroadcastSender;
import unnamed.ChartUtils;
import unnamed.DailyBsFragment;
import unnamed.DailyBsFragmentBinding;
import unnamed.UserPreferences;
import unnamed.R;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.dayStart;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.openTab;
import static com.solvelin.testing.AppTesting.reading;
import static com.solvelin.testing.AppTesting.saveReadings;
import static com.solvelin.testing.AppTesting.startMain;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily tab from the app's start, for a logged-in user whose current device has readings of
 * the three days before today: a reading a minute yesterday and the day before, and a few the day
 * before that, the sensor's first day.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyBsFragmentTest {
    /**
     * Yesterday's value in each hour of the day (mmol/L).
     */
    private static final float[] YESTERDAY = {5.0f, 4.5f, 4.0f, 4.0f, 4.5f, 5.0f, 3.5f, 3.0f, 3.5f, 6.0f, 7.0f, 8.0f,
            9.0f, 11.0f, 12.0f, 10.0f, 8.0f, 7.0f, 6.0f, 5.0f, 6.5f, 7.0f, 6.0f, 5.5f};

    /**
     * Started in setUp and stopped in tearDown.
     */
    private CgmServer server;
    /**
     * Set by openDailyTab; the tests call it first.
     */
    private MainActivity main;
    private DailyBsFragment tab;

    @Before
    public void setUp() throws IOException {
        server = startServer();
        // The device and records below use this user's id, so the login must come first.
        logIn("dora");
        DeviceEntity device = new DeviceEntity();
        device.setUserId(UserManager.getUserId());
        device.setDeviceName("SN-1");
        // Inserted through the repository rather than set as the current device.
        DeviceRepository.getInstance().insert(device);
        List<BloodGlucoseEntity> readings = new ArrayList<>();
        // 24 * 60 = 1440 minutes per day. minute / 60 picks the hour's value, so minute 845
        // (14:05) gives YESTERDAY[14] = 12.0.
        for (int minute = 0; minute < 24 * 60; minute++) {
            readings.add(reading("SN-1", dayStart(1) + minute * 60000L, YESTERDAY[minute / 60], 1));
            readings.add(reading("SN-1", dayStart(2) + minute * 60000L, 6.0f, 1));
        }
        for (int i = 0; i < 4; i++) {
            // Half a minute after each of yesterday's first four minutes, with status 2 and value
            // 0. They add to the day's count but not to its curve, so 1440 of 1444 gives the
            // valid-data figure 99.7.
            readings.add(reading("SN-1", dayStart(1) + i * 60000L + 30000L, 0f, 2));
            // 20:00 to 20:03 three days ago, all 7.0, so that day's average is 7.0.
            readings.add(reading("SN-1", dayStart(3) + 20 * 3600000L + i * 60000L, 7.0f, 1));
        }
        saveReadings(readings);
        // Yesterday at 12:00, 18:00 and 00:00; the meal and exercise times set the windows of the
        // meal and exercise analyses.
        record(ActionRecordEnum.FOOD, 12, "Rice");
        record(ActionRecordEnum.SPORTS, 18, "Run");
        record(ActionRecordEnum.SLEEP, 0, "Night");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A record of yesterday starting at the hour and lasting half an hour. */
    private static void record(ActionRecordEnum type, int hour, String name) {
        ActionRecordEntity record = new ActionRecordEntity();
        record.setUserId(UserManager.getUserId());
        record.setType(type.getType());
        record.setName(name);
        record.setStartTime(dayStart(1) + hour * 3600000L);
        // 1800000 ms is half an hour.
        record.setEndTime(record.getStartTime() + 1800000L);
        AppDatabase.getInstance().actionRecordDao().insert(record).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** From the launcher to the main screen's daily tab, showing today. */
    private void openDailyTab() {
        main = startMain();
        tab = openTab(main, main.binding.rbDailyBloodSugar, "/dbs/Dbs");
        // Waits until the view model's map of days is filled before any test steps between days.
        await(() -> !tab.viewModel.dayKeyMap.isEmpty());
    }

    private DailyBsFragmentBinding page() {
        return (DailyBsFragmentBinding) tab.binding;
    }

    private String text(int id) {
        return ((TextView) page().getRoot().findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows, each row's texts joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        // Each row's view holder must be laid out, as findViewHolderForAdapterPosition gives null
        // for a row that is not.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView).trim());
        }
        return rows;
    }

    /**
     * Walks the views depth first and adds a space after each TextView's text, so a row reads like
     * "Low 12.5% 3h".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private void showDay(int daysAgo) {
        // Waits for the two-digit day of the month, for example "05" for the 5th. It then idles
        // the main looper so the day's posted updates are applied.
        await(() -> String.format("%02d", dayOfMonth(daysAgo)).equals(text(R.id.tv_day)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int dayOfMonth(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(dayStart(daysAgo));
        return day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void aDayShowsItsCurveStatisticsEventsAndAnalysesEnlargedAndInTheNewUnit() {
        openDailyTab();
        // Today has no readings.
        assertEquals("-.-", text(R.id.tv_average));
        page().previousDayView.performClick();
        showDay(1);
        // The average of the 24 hourly values is 151 / 24 = 6.29, shown as 6.3.
        await(() -> "6.3".equals(text(R.id.tv_average)));

        // One curve point per valid reading, so the status-2 readings are left out of the 1440.
        assertEquals(1440, page().chartLayout.lineChart.getData().getDataSets().get(0).getValues().size());
        assertEquals(ChartUtils.toXValue(dayStart(1)), page().chartLayout.lineChart.getXAxis().getAxisMinimum(), 0);
        // Each figure is checked against the id at the same position. With 3.9 to 10.0 in range,
        // 19 of 24 hours give 79.2% and 19h0m. Above range are 11 and 12 (2h, 8.3%), and below are
        // 3.5, 3.0, 3.5 (3h, 12.5%).
        String[] figures = {"2.3", "37.3", "9.0", "79.2", "19h0m", "8.3", "2h", "12.5", "3h", "1", "99.7", "2.9", "1.8", "3", "1", "1"};
        int[] ids = {R.id.tv_sd, R.id.tv_cv, R.id.tv_lage, R.id.tv_tir, R.id.tv_tir_time, R.id.tv_tar, R.id.tv_tar_time,
                R.id.tv_tbr, R.id.tv_tbr_time, R.id.tv_low_events, R.id.tv_valid_data, R.id.tv_lbgi, R.id.tv_modd,
                R.id.tv_total_count, R.id.tv_sports_count, R.id.tv_night_count};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(figures[i], text(ids[i]));
        }
        assertEquals("[Very low 0.0% 0m, Low 12.5% 3h, In range 79.2% 19h, High 8.3% 2h, Very high 0.0% 0m]",
                rows(page().child1.rangeTimeView).toString());
        // The low band spans the hours 06 to 08, lowest 3.0, and the high band the hours 13 to 14,
        // highest 12.0.
        assertEquals("[Low 06:00-08:59 3.0, High 13:00-14:59 12.0]", rows(page().child1.riskView).toString());
        assertEquals("[Diet (1) 12:00 Rice, Exercise (1) 18:00 Run, Sleep (1) 00:00 Night]", rows(page().child1.clockInView).toString());
        // Around the 12:00 meal: 9.0 at 12:00, 11.0 an hour on and 12.0 two hours on. The peak's
        // last minute is 14:59.
        assertEquals("[Before the meal 9.0, 1 h after 11.0, 2 h after 12.0, Peak 12.0, Peak at 14:59]",
                rows(page().child1.foodAnalysisView).toString());
        // Around the 18:00 exercise: 6.0 at 18:00 and 6.5 at 20:00.
        assertEquals("[At the start 6.0, 2 h after 6.5, Lowest 5.0, Highest 7.0]", rows(page().child1.motionAnalysisView).toString());
        assertEquals("[First 5.0, Last 3.5, Average 4.5, Lowest 3.5, Lowest at 06:00]", rows(page().child1.nightAnalysisView).toString());
        assertEquals(301, page().child1.dietChart.getData().getDataSets().get(0).getValues().size());

        page().chartLayout.extendView.performClick();
        ChartExtendActivity extend = startNext(ChartExtendActivity.class);
        assertEquals(extend.getString(R.string.bsmonitoring_daily_bs_curve), extend.binding.tvTitle.getText().toString());
        // The enlarged chart shows the same 1440 points from the same day start.
        assertEquals(1440, extend.binding.lineChart.getData().getDataSets().get(0).getValues().size());
        assertEquals(ChartUtils.toXValue(dayStart(1)), extend.binding.lineChart.getXAxis().getAxisMinimum(), 0);
        extend.binding.ivBack.performClick();
        assertTrue(extend.isFinishing());

        // Switches the unit flag for this user and broadcasts the change. The test then leaves the
        // tab and comes back before waiting for the converted average.
        UserPreferences.getInstance().setMmolFlag(UserManager.getUserId(), false);
        BroadcastSender.getInstance(RuntimeEnvironment.getApplication()).send("bs_unit_is_change");
        main.binding.rbPersonalCenter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.rbDailyBloodSugar.performClick();
        await(() -> "113.4".equals(text(R.id.tv_average)));
        assertEquals("mg/dL", text(R.id.tv_unit));
        // The in-range bounds are shown in the new unit as well.
        assertEquals("(70.3-180.2)", text(R.id.tv_range));
        assertEquals("First 90.1", rows(page().child1.nightAnalysisView).get(0));
    }

    @Test
    public void theCalendarMarksTheDaysWithDataAndTheDaysStepBetweenThem() {
        openDailyTab();
        // Each press moves one day back, to three days ago, the oldest day with data.
        for (int daysAgo = 1; daysAgo <= 3; daysAgo++) {
            page().previousDayView.performClick();
            showDay(daysAgo);
        }
        // One more press shows the no-data message and stays on day 3, whose average is 7.0.
        page().previousDayView.performClick();
        awaitText(tab.getString(R.string.common_current_day_not_data));
        showDay(3);
        await(() -> "7.0".equals(text(R.id.tv_average)));

        page().dateLayout.performClick();
        BsCalendarPop calendar = tab.calendarPicker;
        List<String> withData = new ArrayList<>();
        // The marked days expected are the three data days in the shown month, oldest first. A day
        // of the next month is only reachable after paging forward.
        for (int daysAgo = 3; daysAgo >= 1; daysAgo--) {
            if (month(daysAgo) == month(3)) {
                withData.add(String.valueOf(dayOfMonth(daysAgo)));
            }
        }
        assertEquals(withData, markedDays(calendar));
        if (month(1) != month(3)) {
            calendar.findViewById(R.id.tv_next_month).performClick();
        }
        dayCell(calendar, dayOfMonth(1)).performClick();
        // Choosing a day closes the popup, leaving it with no parent.
        assertNull(calendar.getParent());
        showDay(1);
        await(() -> "6.3".equals(text(R.id.tv_average)));

        // Today has no data, so the next button shows the message and yesterday stays shown. The
        // previous press then moves to two days ago.
        page().nextDayView.performClick();
        awaitText(tab.getString(R.string.common_current_day_not_data));
        page().previousDayView.performClick();
        showDay(2);
        await(() -> "6.0".equals(text(R.id.tv_average)));
    }

    @Test
    public void aDayWithoutRecordsKeepsNoneOfTheDayBefore() {
        openDailyTab();
        page().previousDayView.performClick();
        showDay(1);
        // Yesterday has a meal and an exercise, so both sections are visible.
        await(() -> page().child1.dietLayout.getVisibility() == View.VISIBLE && page().child1.motionLayout.getVisibility() == View.VISIBLE);
        page().previousDayView.performClick();
        showDay(2);
        // Two days ago has no records, so both sections hide rather than keep yesterday's.
        await(() -> page().child1.dietLayout.getVisibility() == View.GONE && page().child1.motionLayout.getVisibility() == View.GONE);
        assertEquals("0", text(R.id.tv_total_count));
    }

    private static int month(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(dayStart(daysAgo));
        return day.get(Calendar.MONTH);
    }

    private static List<String> markedDays(BsCalendarPop calendar) {
        GridLayout grid = calendar.findViewById(R.id.gl_days);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only enabled day cells count as marked.
            if (grid.getChildAt(i).isEnabled()) {
                marked.add(((TextView) grid.getChildAt(i)).getText().toString());
            }
        }
        return marked;
    }

    private static View dayCell(BsCalendarPop calendar, int day) {
        GridLayout grid = calendar.findViewById(R.id.gl_days);
        // Starts at the grid's eighth child. The day must be in the grid, since the loop has no
        // other exit.
        for (int i = 7; ; i++) {
            if (String.valueOf(day).equals(((TextView) grid.getChildAt(i)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
    }
}
