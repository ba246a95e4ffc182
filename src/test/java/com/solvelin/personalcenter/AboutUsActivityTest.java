/*
 * Tests the personal center's about screen, reached the way a user reaches it. setUp logs in
 * against a local test server, clicks the personal tab's settings button and then the about row,
 * taking each started activity in turn with startNext. The tests check the version text and that
 * the privacy and agreement rows open the web screen with their pages. They also check that each
 * of the about-the-app dialog's two buttons opens its own link.
 */
package com.solvelin.personalcenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvelin.common.web.WebActivity;
import com.solvelin.personalcenter.activity.AboutUsActivity;
import com.solvelin.personalcenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.CgmServer;
import unnamed.R;

import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private CgmServer server;
    private AboutUsActivity about;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        logIn("annaccount");
        openPersonalTab().binding.settingButton.performClick();
        startNext(SettingActivity.class).findViewById(R.id.rl_about_us).performClick();
        about = startNext(AboutUsActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheVersionAndOpensThePagesInTheWebScreen() {
        // The version text must read "1.0".
        assertEquals("1.0", about.binding.tvVersion.getText().toString());

        about.findViewById(R.id.rl_privacy_policy).performClick();
        // The privacy row starts the web screen. Its title is read from the title view and its
        // loaded page from the web view's shadow.
        WebActivity page = startNext(WebActivity.class);
        assertEquals(about.getString(R.string.common_privacy_policy),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://protocol.cgm-vendor.example/privacy_policy.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        about.findViewById(R.id.rl_use_agreement).performClick();
        // For the agreement row only the url extra of the started intent is checked; the web
        // screen is not started.
        assertEquals("https://protocol.cgm-vendor.example/service_agreement.html", nextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theAboutTheAppDialogOpensItsLinks() {
        about.findViewById(R.id.tv_about_app).performClick();
        // The dialog is taken as the latest one shown, and its title is checked first.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("О приложении", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the button's work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = nextStartedActivity();
        // The link is opened as a view action that carries the page in its data.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://t.me/example_shop", link.getDataString());
        // Clicking a button dismisses an AlertDialog, so the dialog is opened again before its
        // positive button is tried.
        about.findViewById(R.id.tv_about_app).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://t.me/example_mods", nextStartedActivity().getDataString());
    }
}
