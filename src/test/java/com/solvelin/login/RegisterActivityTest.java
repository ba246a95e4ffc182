/*
 * Tests the three-page registration flow against a local test server. openForm walks the view
 * pager: it accepts the policy on page 0, waits for the server's country list on page 1 and picks
 * the first entry, then continues to the form on page 2. Pages are found by the fragment tag "f"
 * plus their position. The tests then fill the form and check three things: a registration that
 * logs in and moves on to personal info, a connection dropped between log-in and the user-info
 * request, and each local and server-side check.
 */
package com.solvelin.login;

import android.os.Looper;
import android.widget.ListView;

import com.solvelin.personalcenter.activity.FillPersonalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CgmServer;
import unnamed.LoginFragmentCountryChooseBinding;
import unnamed.LoginFragmentRegisterBinding;
import unnamed.LoginFragmentRegisterPolicyBinding;
import unnamed.PageOneFragment;
import unnamed.PageTwoFragment;
import unnamed.RegisterFragment;
import unnamed.StringResourceIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static com.solvelin.testing.AppTesting.register;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.string;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private CgmServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The chosen country is a static field, so it keeps its value across tests in the same
        // process. It is cleared before each screen is built.
        RegisterActivity.selectedCountry = null;
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Accepts the policy and picks the first country of the server's list. */
    private LoginFragmentRegisterBinding openForm() {
        // Each page's fragment and its binding exist only after the pager has created them, hence
        // the waits before any click.
        await(() -> fragment(0) != null);
        ((LoginFragmentRegisterPolicyBinding) ((PageOneFragment) fragment(0)).binding).tvAccept.performClick();
        await(() -> fragment(1) != null && ((PageTwoFragment) fragment(1)).binding != null);
        LoginFragmentCountryChooseBinding countries = ((PageTwoFragment) fragment(1)).binding;
        ListView list = countries.countryList;
        // The list fills from the server's answer. Picking row 0 sets the static selected country,
        // which the first test checks.
        await(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        countries.tvContinue.performClick();
        await(() -> fragment(2) != null && ((RegisterFragment) fragment(2)).binding != null);
        // The pager must be on page 2 when the form is returned, proving that continue moved it.
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        return ((RegisterFragment) fragment(2)).binding;
    }

    private androidx.fragment.app.Fragment fragment(int page) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    private static void fill(LoginFragmentRegisterBinding form, String email, String account, String password, String confirm) {
        type(form.etEmail, email);
        type(form.etAccount, account);
        type(form.etPassword, password);
        type(form.etConfirmPassword, confirm);
        form.tvRegister.performClick();
    }

    @Test
    public void registersWithTheChosenCountryAndLogsIn() {
        LoginFragmentRegisterBinding form = openForm();
        // The first country in the server's list has the code "AD".
        assertEquals("AD", RegisterActivity.selectedCountry.getCountryCode());

        fill(form, "bob@example.com", "bobaccount", "password1", "password1");

        await(activity::isFinishing);
        assertTrue(UserManager.isLoggedIn());
        // After finishing, the next started activity must be the personal info screen.
        assertEquals(FillPersonalInfoActivity.class.getName(), nextStartedActivityName());
    }

    @Test
    public void aLostConnectionAfterTheLogInShowsItsError() throws Exception {
        LoginFragmentRegisterBinding form = openForm();
        type(form.etEmail, "bob@example.com");
        type(form.etAccount, "bobaccount");
        type(form.etPassword, "password1");
        type(form.etConfirmPassword, "password1");
        // Idling the main looper first runs everything queued by typing, so the only task that can
        // appear next comes from the click's work.
        shadowOf(Looper.getMainLooper()).idle();
        form.tvRegister.performClick();
        // The registration's answer starts the log-in; the connection drops before the user's info is asked for.
        long end = System.currentTimeMillis() + 5000;
        // Waits up to five seconds for a task to land on the main looper, which is the
        // registration's answer. The assertion fails the test on timeout.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Runs exactly that one task, which starts the log-in. The server URL property is then
        // pointed at an address the next request cannot reach, so the user-info request that
        // follows fails.
        shadowOf(Looper.getMainLooper()).runOneTask();
        System.setProperty("cgm.server.url", "http://127.0.0.1:1/");

        awaitText("Failed to connect to /127.0.0.1:1");
        // The log-in succeeded before the failure, so the user stays logged in while the screen
        // stays open and shows the connection error.
        assertTrue(UserManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eachCheckShowsItsMessageAndTheServerRefusesATakenAccount() throws Exception {
        // Registers an account on the server first, so the last fill can reach the taken-account
        // check.
        register("ann@example.com", "annaccount", "password1");
        LoginFragmentRegisterBinding form = openForm();

        // The calls are ordered so each one passes every earlier check and fails exactly one: the
        // address, a short account, a short password, a mismatched confirmation, and finally the
        // server's refusal of the taken account.
        fill(form, "bob", "bobaccount", "password1", "password1");
        awaitText(string(StringResourceIds.login_comfirm_email));
        fill(form, "bob@example.com", "bob", "password1", "password1");
        awaitText(string(StringResourceIds.login_account_tips));
        fill(form, "bob@example.com", "bobaccount", "short", "short");
        awaitText(string(StringResourceIds.login_pwd_tips));
        fill(form, "bob@example.com", "bobaccount", "password1", "password2");
        awaitText(string(StringResourceIds.login_pwd_different));
        fill(form, "bob@example.com", "annaccount", "password1", "password1");
        awaitText("The account already exists");

        // The existing-account link closes the registration without logging anyone in.
        form.tvAlreadyExistingAccount.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserManager.isLoggedIn());
    }
}
