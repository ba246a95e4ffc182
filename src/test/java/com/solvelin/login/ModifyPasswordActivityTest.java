/*
 * Tests the password-reset screen against a local test server with one registered account. open
 * builds the screen with an int "type" extra. With 1, a reset ends by finishing the screen; with
 * 2, the reset is treated as coming from settings, logs out and opens the login screen. submit
 * fills in the code, password and confirmation and clicks submit. loginCode checks the outcome
 * directly against the server's login API.
 */
package com.solvelin.login;

import android.content.Intent;

import com.solvelin.common.entity.login.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import server.CgmServer;
import unnamed.ModifyPasswordBinding;
import unnamed.StringResourceIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.mailedCode;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.register;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.string;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {
    private CgmServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        register("ann@example.com", "annaccount", "password1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The extra must be in the intent passed to buildActivity, because setup creates the activity
     * from that intent.
     */
    private ModifyPasswordActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    private static void submit(ModifyPasswordBinding form, String code, String password, String confirm) {
        type(form.etCode, code);
        type(form.etPassword, password);
        type(form.etConfirmPassword, confirm);
        form.btnSubmit.performClick();
    }

    /**
     * Posts a login for the registered account without a token and returns the code field of the
     * JSON answer.
     */
    private static int loginCode(String password) throws Exception {
        String answer = post("user/login", "{\"account\":\"annaccount\",\"password\":\"" + password + "\"}", null);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt();
    }

    @Test
    public void resetsWithTheMailedCodeThenTheOldPasswordFails() throws Exception {
        ModifyPasswordActivity activity = open(1);
        ModifyPasswordBinding form = activity.binding;
        type(form.etAccount, "ann@example.com");
        // mailedCode performs the get-code click and returns the code the server issued for the
        // address, so the test submits the same code a user would receive.
        String code = mailedCode(form.tvGetCode::performClick);
        awaitText(string(StringResourceIds.login_code_code_has_been_sent));
        // Once a code has been sent, the get-code link stops taking clicks.
        assertFalse(form.tvGetCode.isClickable());

        submit(form, code, "newpassword", "newpassword");
        // Each poll also advances the main looper by 200 ms, so work posted with a delay gets to
        // run before finishing is checked.
        await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return activity.isFinishing();
        });

        // A login with the old password must now get a different code from the 200 that the new
        // password gets.
        assertEquals(703, loginCode("password1"));
        assertEquals(200, loginCode("newpassword"));
    }

    @Test
    public void fromSettingsAResetLogsOut() {
        // Saves a login with a token, so the screen starts logged in and the test can watch the
        // reset log it out.
        UserManager.saveLoginInfo(new com.google.gson.Gson().fromJson("{\"access_token\":\"t1\"}", LoginBean.class));
        ModifyPasswordActivity activity = open(2);
        ModifyPasswordBinding form = activity.binding;
        type(form.etAccount, "ann@example.com");
        String code = mailedCode(form.tvGetCode::performClick);

        submit(form, code, "newpassword", "newpassword");
        await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Here success shows as the login state being cleared. After that, the next started
            // activity must be the login screen.
            return !UserManager.isLoggedIn();
        });
        assertEquals(LoginActivity.class.getName(), nextStartedActivityName());
    }

    @Test
    public void eachCheckShowsItsMessage() {
        ModifyPasswordActivity activity = open(1);
        ModifyPasswordBinding form = activity.binding;
        // An account that is not in address form fails the check made by the get-code click.
        type(form.etAccount, "ann");
        form.tvGetCode.performClick();
        awaitText(string(StringResourceIds.login_comfirm_email));

        type(form.etAccount, "ann@example.com");
        submit(form, "", "newpassword", "newpassword");
        awaitText(string(StringResourceIds.login_code_not_empty));
        submit(form, "123456", "short", "short");
        awaitText(string(StringResourceIds.login_pwd_less_than_eight));
        submit(form, "123456", "newpassword", "otherpassword");
        // The mismatch is asserted straight from the hint text without waiting, so the text must
        // already be set during the click itself.
        assertEquals(string(StringResourceIds.login_pwd_different), form.tvEmailHint.getText().toString());
        // A well-formed but wrong code passes the local checks and is refused by the server. The
        // screen stays open, and get-code stays clickable because no code was issued in this test.
        submit(form, "000000", "newpassword", "newpassword");
        awaitText("Incorrect verification code");
        assertFalse(activity.isFinishing());
        assertTrue(form.tvGetCode.isClickable());
    }
}
