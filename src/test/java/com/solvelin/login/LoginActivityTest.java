/*
 * Tests the login screen against a local test server that is started in setUp and stopped in
 * tearDown, with one registered account. logIn fills in the account and password, sets the
 * agreement box and clicks login. The tests cover three cases: a successful log-in that also
 * brings the server's devices into the local repository, a password refused by the server, and the
 * local checks that run before any request is made.
 */
package com.solvelin.login;

import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CgmServer;
import unnamed.StringResourceIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.register;
import static com.solvelin.testing.AppTesting.session;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.string;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private CgmServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The account is registered on the server before the activity is built, so every test can
        // log in with it.
        register("ann@example.com", "annaccount", "password1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn(String account, String password, boolean agreed) {
        type(activity.binding.accountEdit, account);
        type(activity.binding.passwordEdit, password);
        // The agreement box is set on every call, so a test can leave it unticked to reach the
        // agreement check.
        activity.binding.agreementCheckBox.setChecked(agreed);
        activity.binding.loginButton.performClick();
    }

    @Test
    public void logsInSyncsTheServersDevicesAndLeaves() throws Exception {
        // Adds a device to the account directly through the server API, using a session token for
        // the same account, before the app logs in.
        post("device/add", "{\"name\":\"SN-1\",\"blueToothNum\":\"AB12CD34\",\"status\":1}", session("annaccount").getAccess_token());

        logIn("annaccount", "password1", true);
        await(activity::isFinishing);
        assertTrue(UserManager.isLoggedIn());
        List<DeviceEntity> devices = new ArrayList<>();
        // The repository answers through a callback, so the query is repeated until a non-empty
        // list arrives. The isEmpty guard stops a later answer from adding the list a second time.
        await(() -> {
            DeviceRepository.getInstance().queryUserAllDevice(UserManager.getUserId(), list -> {
                if (list != null && devices.isEmpty()) {
                    devices.addAll(list);
                }
            });
            return !devices.isEmpty();
        });
        assertEquals("AB12CD34", devices.get(0).getBlueToothNum());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn("annaccount", "password2", true);

        // The message text comes from the server's answer, so it is polled rather than read at
        // once.
        await(() -> "Incorrect account or password".equals(activity.binding.errorText.getText().toString()));
        assertFalse(UserManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eachCheckShowsItsMessage() {
        // Each call trips a different check: first an empty password, then one under eight
        // characters, then a correct password with the agreement unticked. None of them logs in.
        logIn("annaccount", "", true);
        awaitText(string(StringResourceIds.login_pwd_not_empty));
        logIn("annaccount", "short", true);
        awaitText(string(StringResourceIds.login_pwd_less_than_eight));
        logIn("annaccount", "password1", false);
        awaitText(string(StringResourceIds.login_select_and_agree_agreement));
        assertFalse(UserManager.isLoggedIn());
    }
}
