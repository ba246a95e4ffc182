/*
 * Robolectric tests for the link-code screen. Each test types a code into the input view, clicks
 * complete, and then checks one outcome: the screen finishes, the current device is stored, a
 * failure is shown, failures are counted, or Bluetooth permissions are requested. Before the
 * activity is built, setUp gives every test a fresh app state, a saved user id, and a temporary
 * sensors file whose path goes into a system property. It also grants scan and connect permissions
 * and enables the adapter. tearDown destroys the activity through its controller.
 */
package com.solvelin.launcher.link;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.solvelin.bsmonitoring.BsMonitoringFragment;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.launcher.MainActivity;
import com.solvelin.personalcenter.activity.ConnectSensorFailActivity;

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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import unnamed.ResourceIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitLatestDevice;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkCodeInputActivityTest {
    /**
     * setUp grants both permissions and the permission test denies them. That test then grants
     * back exactly what the activity asked for.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<LinkCodeInputActivity> controller;
    private LinkCodeInputActivity activity;
    /**
     * The file holds one sensor per line, as a code and a millisecond time. In these tests only a
     * code listed here connects. A line appended later shows up as a glucose reading on the main
     * screen.
     */
    private File sensors;

    @Before
    public void setUp() throws Exception {
        freshStart();
        UserManager.saveUserInfo(new Gson().fromJson("{\"userId\":\"u1\"}", UserInfoBean.class));
        sensors = temp.newFile("sensors.txt");
        Files.write(sensors.toPath(), "AB12CD34 1734000000000\n".getBytes());
        // The path is set before the activity is built, so it is in place from the first connect.
        System.setProperty("cgm.sensor.file", sensors.getPath());
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Permissions and the adapter state are both set before setup, so the screen starts with
        // them already in place.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        controller = Robolectric.buildActivity(LinkCodeInputActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Types the whole code, then clicks complete, as a user would. Any validation or permission
     * request happens inside the click.
     */
    private void submit(String code) {
        type(activity.binding.codeInputView, code);
        activity.binding.completeButton.performClick();
    }

    @Test
    public void aListedSensorConnectsAndBecomesTheStoredCurrentDevice() throws IOException {
        // Rewrites the file so the sensor's time is 100 minutes (100 × 60000 = 6,000,000 ms)
        // before now, replacing the fixed time written in setUp.
        Files.write(sensors.toPath(), ("AB12CD34 " + (System.currentTimeMillis() - 100 * 60000L) + "\n").getBytes());
        submit("AB12CD34");

        // Finishing marks success. After it, both the device manager and the stored latest device
        // must name this sensor.
        await(activity::isFinishing);
        assertEquals("AB12CD34", DeviceManager.getInstance().getDeviceEntity().getBlueToothNum());
        awaitLatestDevice(device -> "AB12CD34".equals(device.getBlueToothNum()));
        // The main screen it opens takes the link's readings.
        BsMonitoringFragment tab = (BsMonitoringFragment) startNext(MainActivity.class).getSupportFragmentManager().findFragmentByTag("/bsm/Bsm");
        // Appends a reading line to the same file. The monitoring tab of the newly started main
        // screen must then show its 6.4.
        Files.write(sensors.toPath(), "  100 6.4\n".getBytes(), StandardOpenOption.APPEND);
        await(() -> "6.4".equals(tab.binding.child1.tvGlucose.getText().toString()));
    }

    @Test
    public void anUnknownSensorIsRefused() {
        submit("ZZ99ZZ99");

        awaitText(app.getString(ResourceIds.common_connect_fail));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFifthFailureOpensTheConnectFailScreenAndStartsTheCountAgain() {
        // Each pass uses a different unknown code. The expected count is i % 5, so it climbs 1, 2,
        // 3, 4, and after the fifth failure 5 % 5 gives 0, showing that the counter was reset.
        for (int i = 1; i <= 5; i++) {
            submit("ZZ99ZZ9" + i);
            int count = i % 5;
            await(() -> activity.connectFailCount == count);
        }
        // The fifth failure must also have started the connect-fail screen, which startNext takes
        // as the next started activity.
        startNext(ConnectSensorFailActivity.class);
    }

    @Test
    public void sevenCharactersPostNothing() {
        // Seven characters is one short of the eight-character codes above, so the view model
        // never sets a submit event and its value stays null.
        submit("AB12CD3");

        assertNull(activity.viewModel.submitEvent.getValue());
    }

    @Test
    public void grantingThePermissionsContinuesTheConnect() {
        // With the permissions denied, the click asks for them instead of connecting. The request
        // is then read back from the shadow activity.
        shadowOf(app).denyPermissions(PERMISSIONS);
        submit("AB12CD34");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // Both the app-level grant and the result callback are given, reusing the request's own
        // code and permission array. After that the connect goes on and the screen finishes.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await(activity::isFinishing);
    }
}
