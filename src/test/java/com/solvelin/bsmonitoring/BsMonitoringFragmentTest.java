/*
 * Drives the whole app under Robolectric. A CgmServer from startServer holds the account and
 * profile, a text file named by the cgm.sensor.file property supplies the sensor's readings, and
 * MainActivity is opened by logging in from the start. setUp creates the account, sets 10 and 3.9
 * as targets and thresholds, and resets the shared singletons: BleManager, the user_manager
 * preferences and the xDrip connector. Each test then calls start, feeds reading lines as it goes,
 * and waits with await until the monitoring fragment's binding shows the expected state.
 */
package com.solvelin.bsmonitoring;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonParser;
import com.nh.sugarjoy.xDripConnector;
import com.solvelin.bsmonitoring.activity.ChartExtendActivity;
import com.solvelin.bsmonitoring.pop.BsAlarmPop;
import com.solvelin.common.ble.BleManager;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import server.CgmServer;
import unnamed.BsmonitoringFragmentChild1BindingImpl;
import unnamed.ChartUtils;
import unnamed.R;
import unnamed.RawIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitLatestDevice;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.logInFromStart;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.registerWithSensor;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The monitoring tab from the app's start: logged in, the sensor linked, readings written to the
 * sensor stand-in's file.
 */
@RunWith(RobolectricTestRunner.class)
public class BsMonitoringFragmentTest {
    /**
     * The broadcast action the app uses to send readings to xDrip; xDripSent filters the recorded
     * broadcasts by it.
     */
    private static final String XDRIP = "com.eveningoutpost.dexdrip.NS_EMULATOR";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private CgmServer server;
    private File sensors;
    /**
     * The sensor's activation: by default its reading 100 is taken now.
     */
    private long activation = System.currentTimeMillis() - 100 * 60000L;
    private ActivityController<MainActivity> controller;
    private BsMonitoringFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        String token = registerWithSensor("annaccount");
        // Both target pairs are 10 and 3.9, so the alarm test's 12.0 and 3.0 fall outside them.
        post("user/profile", "{\"target\":{\"upper_1\":10,\"lower_1\":3.9,\"upper_l\":10,\"lower_l\":3.9}}", token);
        sensors = temp.newFile("sensors.txt");
        // The sensor file's path reaches the app through a system property, set before any screen
        // opens.
        System.setProperty("cgm.sensor.file", sensors.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // BleManager is a singleton that outlives a test, so any link left by the last test is
        // dropped first.
        BleManager.getInstance().disconnect();
        // This is the same file UserManager uses, so each test starts with no token and default
        // alarm settings, alarm count and last alarm time.
        SPUtils.getInstance("user_manager").clear();
        // One process, one connector: this test's application stands for the process.
        xDripConnector.Instance = null;
        xDripConnector.Initialize(app);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // null when a test never called start.
            controller.destroy();
        }
        BleManager.getInstance().disconnect();
        server.stop();
    }

    /**
     * Writes the sensor's file with these reading lines, logs in from the launcher and opens the
     * main screen, whose monitoring tab links the sensor.
     */
    private void start(String... readings) throws IOException {
        // The first line holds the serial and the activation time in milliseconds; reading lines
        // follow, as feed writes them.
        Files.write(sensors.toPath(), ("AB12CD34 " + activation + "\n").getBytes());
        feed(readings);
        controller = logInFromStart("annaccount", "password1");
        fragment = (BsMonitoringFragment) controller.get().getSupportFragmentManager().findFragmentByTag("/bsm/Bsm");
    }

    /**
     * Adds reading lines ("minute glucose [status]") to the sensor's file.
     */
    private void feed(String... readings) throws IOException {
        for (String reading : readings) {
            // Lines are appended, so earlier ones stay, and a running test can add readings while
            // the link is up.
            Files.write(sensors.toPath(), ("  " + reading + "\n").getBytes(), StandardOpenOption.APPEND);
        }
    }

    private BsmonitoringFragmentChild1BindingImpl panel() {
        return fragment.binding.child1;
    }

    private void awaitValue(String value) {
        // Requires both the data state to be visible and the exact text, so an earlier reading's
        // value does not pass.
        await(() -> panel().llStateData.getVisibility() == View.VISIBLE && value.equals(panel().tvGlucose.getText().toString()));
    }

    private List<BsAlarmPop> popups() {
        List<BsAlarmPop> popups = new ArrayList<>();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        // Only direct children of the decor view are checked, so a popup placed deeper is not
        // counted.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BsAlarmPop) {
                popups.add((BsAlarmPop) decor.getChildAt(i));
            }
        }
        return popups;
    }

    @Test
    public void thePanelWalksFromReconnectingThroughWarmUpAndSyncToTheLiveValue() throws IOException {
        start();
        awaitText(app.getString(R.string.bsmonitoring_sensor_reconnect));
        await(() -> panel().tvStateWaiting.getVisibility() == View.VISIBLE);

        // Minute 30 with status 0 is a warm-up reading: the sync state shows the init message and
        // 30 as its progress.
        feed("30 0 0");
        await(() -> panel().llStateSync.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.bsmonitoring_sensor_init), panel().tvStatusMessage.getText().toString());
        assertEquals("30", panel().tvProgressDetail.getText().toString());
        // The valid reading at minute 95 brings up the sync message; the one at 100, the present,
        // shows the live value.
        feed("95 6.0");
        awaitText(app.getString(R.string.bsmonitoring_in_data_synchronization_one_moment_please));
        feed("100 6.4");
        awaitValue("6.4");
        assertEquals("mmol/L", panel().tvUnit.getText().toString());
        // 6.0 five minutes before 6.4 is expected to show as a rising arrow.
        assertEquals("↗", panel().tvTrend.getText().toString());
        assertArrayEquals(new int[]{0xFFB2EDED, 0xFF00D5B8}, ((GradientDrawable) panel().llStateData.getBackground()).getColors());
        // The status line begins with SN-1, the name the stored readings are filed under in the
        // next test.
        assertTrue(fragment.binding.tvStatusText.getText().toString().startsWith("SN-1 "));
    }

    @Test
    public void eachReadingIsStoredAndReachesXDrip() throws IOException {
        ComponentName receiver = new ComponentName("com.eveningoutpost.dexdrip", "com.eveningoutpost.dexdrip.NSEmulatorReceiver");
        // Gives the shadow package manager a receiver for the xDrip action.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(XDRIP));
        start("95 6.0", "100 6.4");
        awaitValue("6.4");

        List<BloodGlucoseEntity> stored = AppDatabase.getInstance().bloodGlucoseDao()
                .getAllValidBloodGlucose(UserManager.getUserId(), "SN-1").subscribeOn(Schedulers.io()).blockingGet();
        // Both readings are stored for this user and SN-1, oldest first.
        assertEquals(2, stored.size());
        assertEquals(6.0f, stored.get(0).getGlucoseValue(), 0);
        // The first one sent brings along the stored readings.
        await(() -> xDripSent().size() >= 2 && latestSgv().startsWith("115.3"));

        // A reading fed later reaches xDrip in a broadcast of its own, with a new sgv.
        feed("105 7.0");
        await(() -> latestSgv().startsWith("126.1"));
    }

    private String latestSgv() {
        List<Intent> sent = xDripSent();
        // The latest broadcast's data extra is a JSON array; its first entry's sgv is compared by
        // prefix, so only the leading digits matter.
        return sent.isEmpty() ? "" : JsonParser.parseString(sent.get(sent.size() - 1).getStringExtra("data")).getAsJsonArray()
                .get(0).getAsJsonObject().get("sgv").getAsString();
    }

    private List<Intent> xDripSent() {
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (XDRIP.equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    @Test
    public void theChartAndStatisticsFollowTheHourButtons() throws Exception {
        long now = System.currentTimeMillis();
        // 3540000 ms is 59 minutes: in the hour's last minute the test sleeps into the next hour,
        // for example 30 s from 10:59:30, so the next whole hour cannot pass mid-test.
        if (now % 3600000L > 3540000L) {
            // The windows end on the next whole hour: the test keeps clear of its turn.
            Thread.sleep(3600000L - now % 3600000L);
            now = System.currentTimeMillis();
        }
        // The next whole hour: at 10:20 this is 11:00, and at exactly 11:00 it is 12:00.
        long end = now + 3600000L - now % 3600000L;
        // With activation seven hours before end, minute 70 is end minus 5 h 50 min and minute 250
        // is end minus 2 h 50 min.
        activation = end - 7 * 3600000L;
        // Reading 70 lies in the last 6 hours only, reading 250 in the last 3.
        start("70 12.0", "250 4.0", (now - activation) / 60000 + " 6.0");
        awaitValue("6.0");
        // The window is read again once all are stored (the connect reload and the live appends race).
        settle();
        // hourButtons[0] is the 3-hour window: 4.0 and the present 6.0 give a range of 2.0, a max
        // of 6.0, a min of 4.0 and two points.
        fragment.binding.child3.hourButtons[0].performClick();
        await(() -> "2.0".equals(fragment.binding.child4.tvGlucoseRange.getText().toString()) && chartPoints() == 2
                && "66.7%".equals(fragment.binding.child4.tvInRange.getText().toString()));
        assertEquals("6.0", fragment.binding.child4.tvMaxGlucose.getText().toString());
        assertEquals("4.0", fragment.binding.child4.tvMinGlucose.getText().toString());
        // The axis starts exactly 3 hours before the hour-aligned end, converted by
        // ChartUtils.toXValue.
        assertEquals(ChartUtils.toXValue(end - 3 * 3600000L), fragment.binding.child3.lineChart.getXAxis().getAxisMinimum(), 0);

        settle();
        // hourButtons[1] is the 6-hour window, which adds 12.0: max 12.0, range 12.0 - 4.0 = 8.0,
        // and three points.
        fragment.binding.child3.hourButtons[1].performClick();
        await(() -> "12.0".equals(fragment.binding.child4.tvMaxGlucose.getText().toString()));
        assertEquals("8.0", fragment.binding.child4.tvGlucoseRange.getText().toString());
        assertEquals(ChartUtils.toXValue(end - 6 * 3600000L), fragment.binding.child3.lineChart.getXAxis().getAxisMinimum(), 0);
        assertEquals(3, chartPoints());
    }

    /**
     * Idles until the chart's list has stood still for half a second: a window's reload still
     * under way would otherwise land after the next one's.
     */
    private void settle() throws InterruptedException {
        // posts[0] counts list posts and posts[1] the count at the last pass; starting posts[1] at
        // -1 forces at least one pass.
        int[] posts = {0, -1};
        // observeForever delivers the current list at once, if there is one, then every later
        // post; the observer stays registered for the rest of the test.
        fragment.viewModel.glucoseListLive.observeForever(list -> posts[0]++);
        while (posts[0] != posts[1]) {
            posts[1] = posts[0];
            // 50 rounds of idling the main looper and sleeping 10 ms make up the half second; any
            // post during it means another round.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    private int chartPoints() {
        LineData data = fragment.binding.child3.lineChart.getData();
        // Returns 0 before the chart has data; otherwise, the point count of its first data set.
        return data == null ? 0 : data.getDataSets().get(0).getValues().size();
    }

    @Test
    public void aHighAndALowReadingRaiseThePopupAndSoundOnceWithinTheirGates() throws IOException {
        start();
        // Waits until the profile's thresholds are read and the link is up, so the next reading is
        // judged against 10.
        await(() -> UserManager.getHighThreshold() == 10f && BleManager.getInstance().isConnected());
        // The shadow records playbacks, counted below per raw resource.
        ShadowSoundPool sounds = shadowOf(fragment.viewModel.soundPool);

        // 12.0 is over 10: one popup, one play of alarm_voice9 and a count of 1.
        feed("100 12.0");
        await(() -> popups().size() == 1);
        assertTrue(((android.widget.TextView) popups().get(0).findViewById(R.id.tv_content)).getText().toString().contains("12.0"));
        assertEquals(1, sounds.getResourcePlaybacks(RawIds.alarm_voice9).size());
        assertEquals("1", fragment.binding.tvAlarmCount.getText().toString());
        // The popup is dismissed first so the next check can expect none; 12.5 then only raises
        // the count to 2 while both gates are closed.
        popups().get(0).findViewById(R.id.tv_known).performClick();
        feed("105 12.5");
        await(() -> "2".equals(fragment.binding.tvAlarmCount.getText().toString()));
        assertEquals(0, popups().size());

        // Half an hour on: the last sound and the last qualifying reading lie behind both gates.
        UserManager.setLastAlarmTime(System.currentTimeMillis() - 31 * 60000L);
        // The view model keeps its own last time, apart from the stored one, so both are moved
        // back.
        fragment.viewModel.lastAlarmTime = System.currentTimeMillis() - 2 * 60000L;
        // 3.0 is under 3.9 and passes both gates: a new popup, a second sound, a count of 3 and
        // one notification.
        feed("110 3.0");
        await(() -> popups().size() == 1);
        assertEquals(2, sounds.getResourcePlaybacks(RawIds.alarm_voice9).size());
        assertEquals("3", fragment.binding.tvAlarmCount.getText().toString());
        // debugMode is never set here, so the alarm also posts a notification.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void enlargeOpensTheBigChartOfTheSameReadings() throws Exception {
        // Minute 97 holds glucose 0 with status 3, which the big chart is expected to leave out.
        start("95 6.0", "97 0 3", "100 6.4");
        awaitValue("6.4");
        settle();
        fragment.binding.child3.hourButtons[0].performClick();
        // The list keeps all three readings, including the status-3 one, while the chart below
        // shows two.
        await(() -> fragment.viewModel.glucoseList.size() == 3);

        fragment.binding.child3.ivExtend.performClick();
        // Robolectric records the start instead of opening the activity, so it is built here from
        // the same intent.
        Intent intent = nextStartedActivity();
        assertEquals(ChartExtendActivity.class.getName(), intent.getComponent().getClassName());
        ChartExtendActivity extend = Robolectric.buildActivity(ChartExtendActivity.class, intent).setup().get();
        // The title carries the window's hour count, 3 for the first button.
        assertEquals(app.getString(R.string.bsmonitoring_hour_for_recent, 3), extend.binding.tvTitle.getText().toString());
        // The two valid readings (a reading the window reload and the live append both bring may
        // stand twice).
        java.util.Set<Float> minutes = new java.util.TreeSet<>();
        // Points are gathered by x value in a set, so a reading that stands twice counts once.
        for (com.github.mikephil.charting.data.Entry point : extend.binding.lineChart.getData().getDataSets().get(0).getValues()) {
            minutes.add(point.getX());
        }
        assertEquals(2, minutes.size());
        assertEquals(fragment.binding.child3.lineChart.getXAxis().getAxisMinimum(), extend.binding.lineChart.getXAxis().getAxisMinimum(), 0);
    }

    @Test
    public void aReadingPastTheSensorsLifeEndsTheLinkAndMarksTheSensorInvalid() throws IOException {
        start();
        await(() -> BleManager.getInstance().isConnected());

        // A reading at minute SENSOR_LIFE_MINUTES is expected to end the sensor: the panel returns
        // to its init state with the invalid title, and the link drops.
        feed(BleManager.SENSOR_LIFE_MINUTES + " 6.0");
        await(() -> panel().llStateInit.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.bsmonitoring_sensor_invalid), panel().tvTipTitle.getText().toString());
        assertFalse(BleManager.getInstance().isConnected());
        // Nothing valid is stored for SN-1, even though a reading was fed.
        assertTrue(AppDatabase.getInstance().bloodGlucoseDao().getAllValidBloodGlucose(UserManager.getUserId(), "SN-1").subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        // The server's latest device record is expected to carry status 2.
        awaitLatestDevice(device -> device.getDeviceStatus() == 2);
    }
}
