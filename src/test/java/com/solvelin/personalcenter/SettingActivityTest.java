package com.solvelin.personalcenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.login.LoginActivity;
import com.solvelin.login.ModifyPasswordActivity;
import com.solvelin.personalcenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import io.reactivex.schedulers.Schedulers;
import server.CgmServer;
import unnamed.R;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.reading;
import static com.solvelin.testing.AppTesting.saveReadings;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private CgmServer server;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        post("device/add", "{\"name\":\"SN-1\",\"blueToothNum\":\"AB12CD34\",\"status\":1}", logIn("annaccount"));
        DeviceEntity device = new DeviceEntity();
        device.setDeviceName("SN-1");
        DeviceManager.getInstance().setDeviceEntity(device);
        openPersonalTab().binding.settingButton.performClick();
        settings = startNext(SettingActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logOutReturnsToLogIn() {
        settings.findViewById(R.id.tv_login_out).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> !UserManager.isLoggedIn());
        // The login screen is the next activity started after the session ends.
        assertEquals(LoginActivity.class.getName(), nextStartedActivityName());
    }

    @Test
    public void logOutWorksWithNoSensorLinked() {
        DeviceManager.getInstance().setDeviceEntity(null);
        // Runs the same logout steps and checks with no device entity linked.
        logOutReturnsToLogIn();
    }

    @Test
    public void clearingTheCacheDropsTheSensorsReadingsAndKeepsTheSession() {
        // Saves one reading for the linked SN-1 and one for another sensor. Both are at time 0 and
        // flagged 1, so both count as valid.
        saveReadings(Arrays.asList(reading("SN-1", 0, 6.1f, 1), reading("SN-2", 0, 6.1f, 1)));
        settings.findViewById(R.id.rl_clear_cache).performClick();
        // The confirm button is looked up in the activity's own window, not in an alert dialog.
        settings.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();

        assertEquals(0, readings("SN-1"));
        assertEquals(1, readings("SN-2"));
        assertTrue(UserManager.isLoggedIn());
        // Clearing keeps the user on the settings screen.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void clearingTheCacheWithNoSensorLinkedResetsBothIndexes() {
        DeviceManager.getInstance().setDeviceEntity(null);
        // Both indexes start at 5, so a reset to 0 shows.
        UserManager.setSyncedIndex(5);
        UserManager.setUploadedIndex(5);
        settings.findViewById(R.id.rl_clear_cache).performClick();
        settings.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();

        // The indexes live in the user_manager preferences under these keys.
        assertEquals(0, SPUtils.getInstance("user_manager").getInt("synced_index"));
        assertEquals(0, SPUtils.getInstance("user_manager").getInt("uploaded_index"));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void opensPasswordChange() {
        settings.findViewById(R.id.rl_modify_pwd).performClick();
        Intent passwordChange = nextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), passwordChange.getComponent().getClassName());
        assertEquals(2, passwordChange.getIntExtra("type", 0));
    }

    private static int readings(String sensor) {
        // Counts the valid readings stored for the current user and sensor. The query runs on the
        // io scheduler, and blockingGet waits for the list.
        return AppDatabase.getInstance().bloodGlucoseDao().getAllValidBloodGlucose(UserManager.getUserId(), sensor)
                .subscribeOn(Schedulers.io()).blockingGet().size();
    }
}
