/*
 * Builds LauncherActivity with and without a saved login token and checks which activity it starts
 * next: LoginActivity with none, MainActivity with one.
 */
package com.solvelin.launcher;

import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @Test
    public void opensLogInWhenNobodyIsLoggedIn() {
        Robolectric.buildActivity(LauncherActivity.class).setup();

        // The log-in screen is already started when setup returns, so it is read at once with no
        // waiting.
        assertEquals(LoginActivity.class.getName(), nextStartedActivityName());
    }

    @Test
    public void aKeptSessionSkipsLogInForTheMainScreen() {
        UserManager.saveLoginInfo(new com.google.gson.Gson().fromJson("{\"access_token\":\"t1\"}", LoginBean.class));

        Robolectric.buildActivity(LauncherActivity.class).setup();

        String[] next = new String[1];
        // The main screen is started later, so the test polls. The array keeps the name read in
        // the poll, so it is not fetched a second time.
        await(() -> (next[0] = nextStartedActivityName()) != null);
        assertEquals(MainActivity.class.getName(), next[0]);
    }
}
