/*
 * Checks the monitoring view model's colour, alarm and statistics rules on Robolectric without any
 * screen. Each test starts from the shared fresh state, with the "user_manager" preferences
 * cleared, a saved user "7" and a current device "SN-1" of that user, and builds and creates a new
 * view model. Readings go straight into onGlucoseDisplay, onGlucoseAlarm and checkExtremes, or are
 * saved and loaded through loadGlucoseHistory and loadInRangeStats. The tests then read the
 * LiveData values and observable texts. Loads finish later, so their results are awaited rather
 * than read at once.
 */
package com.solvelin.bsmonitoring;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solvelin.bsmonitoring.viewmodel.BsMonitoringViewModel;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.testing.AppTesting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.saveReadings;
import static org.junit.Assert.assertEquals;

/**
 * The monitoring view model's rules: value colours, alarm gates, statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class BsMonitoringViewModelTest {
    /**
     * Robolectric's application, handed to the view model's constructor.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BsMonitoringViewModel viewModel;

    @Before
    public void setUp() {
        freshStart();
        // Clearing "user_manager" drops thresholds, alarm switches and counts saved by earlier
        // tests, so each test starts from defaults.
        SPUtils.getInstance("user_manager").clear();
        // The user id "7" matches the user id given to the device below.
        UserManager.saveUserInfo(new Gson().fromJson("{\"userId\":\"7\"}", UserInfoBean.class));
        DeviceEntity device = new DeviceEntity();
        device.setUserId("7");
        device.setDeviceName("SN-1");
        // The device is set before the view model is built and created.
        DeviceManager.getInstance().setDeviceEntity(device);
        viewModel = new BsMonitoringViewModel(app);
        viewModel.onCreate();
    }

    @After
    public void tearDown() {
        // Pairs with the onCreate call in setUp.
        viewModel.onDestroy();
    }

    /**
     * A reading of SN-1, taken minutesAgo before now.
     */
    private static BloodGlucoseEntity reading(int index, float value, int status, int minutesAgo) {
        // The long factor keeps the product from overflowing int; for example, 40 minutes gives a
        // time 2,400,000 ms before now.
        BloodGlucoseEntity entity = AppTesting.reading("SN-1", System.currentTimeMillis() - minutesAgo * 60000L, value, status);
        entity.setIndex(index);
        return entity;
    }

    @Test
    public void theValueColourTellsLowInRangeAndHighApart() {
        // Each case is {value, status}, and expected[i] is its colour. The in-range bounds 3.9 and
        // 10 share the colour of 8, 3.8 and 10.1 fall outside. Status 5 takes the colour of 10.1
        // and status 6 the colour of 3.8, though both values are 8.
        float[][] cases = {{3.8f, 1}, {3.9f, 1}, {10f, 1}, {10.1f, 1}, {8f, 5}, {8f, 6}};
        int[] expected = {0xFFFF5050, 0xFF00D5B8, 0xFF00D5B8, 0xFFFF9F1A, 0xFFFF9F1A, 0xFFFF5050};
        for (int i = 0; i < cases.length; i++) {
            viewModel.onGlucoseDisplay(reading(100, cases[i][0], (int) cases[i][1], 0));
            // Only the second entry of the colour array is checked.
            assertEquals("case " + i, expected[i], viewModel.glucoseColorLive.getValue()[1]);
        }
    }

    @Test
    public void alarmsKeepToTheirGates() {
        PersonalInfoEntity profile = new PersonalInfoEntity();
        profile.setUpper_l(10f);
        profile.setLower_l(3.9f);
        UserManager.savePersonalInfo(profile);
        List<Float> raised = new ArrayList<>();
        // One list collects the values of both high and low alarms in the order they are raised.
        viewModel.highAlarmValue.observeForever(raised::add);
        viewModel.lowAlarmValue.observeForever(raised::add);

        // Off the five-minute grid, in the warm-up, not valid, within the thresholds.
        viewModel.onGlucoseAlarm(reading(101, 12f, 1, 0));
        // The first four readings each fail one gate, in the order the comment above names them.
        // Index 101 is off the grid and 55 is in the warm-up.
        viewModel.onGlucoseAlarm(reading(55, 12f, 1, 0));
        viewModel.onGlucoseAlarm(reading(100, 12f, 2, 0));
        viewModel.onGlucoseAlarm(reading(100, 8f, 1, 0));
        // None of the four readings is counted.
        assertEquals(0, viewModel.alarmCount);
        // Moving the view model's last alarm time two minutes back lets the reading of index 100
        // above the upper limit of 10 be raised.
        viewModel.lastAlarmTime = System.currentTimeMillis() - 2 * 60000L;
        viewModel.onGlucoseAlarm(reading(100, 12f, 1, 0));
        assertEquals(Arrays.asList(12f), raised);

        // A minute on, but within half an hour of the sound: counted, not raised.
        viewModel.lastAlarmTime = System.currentTimeMillis() - 2 * 60000L;
        viewModel.onGlucoseAlarm(reading(105, 2.5f, 6, 0));
        assertEquals(Arrays.asList(12f), raised);
        // The count comes from UserManager and includes both the high and the low alarm.
        assertEquals(2, UserManager.getAlarmCount());

        UserManager.setAlarmEnabled(false);
        UserManager.setLastAlarmTime(0);
        // Both last-alarm times are reset, so only the disabled switch can hold back the next
        // reading.
        viewModel.lastAlarmTime = 0;
        viewModel.onGlucoseAlarm(reading(110, 12f, 1, 0));
        assertEquals(2, viewModel.alarmCount);
        assertEquals(Arrays.asList(12f), raised);
    }

    @Test
    public void statisticsTakeTheValidReadingsCappedToTheMeasuringRange() {
        // Values are 2.0 (status 6), 5.0, 27.0 (status 5) and 9.0 (status 0), from 40 to 10
        // minutes ago.
        saveReadings(Arrays.asList(reading(100, 2.0f, 6, 40), reading(110, 5.0f, 1, 30), reading(120, 27.0f, 5, 20),
                reading(130, 9.0f, 0, 10)));

        viewModel.loadGlucoseHistory(3, false);
        viewModel.loadInRangeStats();
        // 27.0 is capped to 25.0 and 2.0 raised to 2.2. Only 5.0 of the three valid readings is in
        // range, so 1 of 3 gives 33.3%, with the 9.0 reading of status 0 left out.
        await(() -> "25.0".equals(viewModel.maxGlucoseText.get()) && "33.3%".equals(viewModel.inRangePercent.get()));
        assertEquals("2.2", viewModel.minGlucoseText.get());
        // The range is 25.0 - 2.2 = 22.8.
        assertEquals("22.8", viewModel.glucoseRangeText.get());

        // A window without readings clears the extremes: the next reading is both.
        DeviceManager.getInstance().getDeviceEntity().setDeviceName("SN-2");
        // SN-2 has no saved readings, so the reloaded window is empty.
        viewModel.loadGlucoseHistory(3, false);
        await(() -> "-.-".equals(viewModel.maxGlucoseText.get()));
        // With no extremes kept, 6.0 becomes both the lowest and the highest, so the range is 0.0.
        viewModel.checkExtremes(reading(140, 6.0f, 1, 0));
        assertEquals("6.0", viewModel.minGlucoseText.get());
        assertEquals("0.0", viewModel.glucoseRangeText.get());
    }
}
