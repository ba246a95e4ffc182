/*
 * Tests the alarm settings screen against a local test server. setUp logs in and posts a profile
 * with a nickname and targets of 10.0 high and 3.9 low. open waits until the personal tab holds
 * that profile, clicks its third tool row, and takes the settings screen. The tests change the
 * sound, style and thresholds and check what ends up in UserManager and on the server. They also
 * check that blank and inverted thresholds are refused, and that mg/dL values are shown and saved
 * converted.
 */
package com.solvelin.personalcenter;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvelin.personalcenter.activity.BsAlarmVoiceSettingActivity;
import com.solvelin.personalcenter.activity.BsParamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CgmServer;
import unnamed.UserPreferences;
import unnamed.PersonalCenterFragment;
import unnamed.R;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.get;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.pickInWheel;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BsParamActivityTest {
    private CgmServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        token = logIn("annaccount");
        // The target object carries both the upper_1/lower_1 and the upper_l/lower_l keys; the
        // later checks read upper_l.
        post("user/profile", "{\"nickName\":\"Ann\",\"target\":{\"upper_1\":10.0,\"lower_1\":3.9,\"upper_l\":10.0,\"lower_l\":3.9}}", token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the alarm settings from the personal tab's tools once the tab has the profile. */
    private BsParamActivity open() {
        PersonalCenterFragment tab = openPersonalTab();
        await(() -> UserManager.getPersonalInfo() != null);
        // The tools list is read by position, so the alarm settings row must be at index 2.
        tab.binding.toolsList.getChildAt(2).performClick();
        return startNext(BsParamActivity.class);
    }

    private JsonObject savedTarget() throws Exception {
        // Reads the target object straight from the server's profile answer, independent of the
        // values the app has stored.
        return JsonParser.parseString(get("user/profile", token)).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("target");
    }

    @Test
    public void savesThresholdsStyleAndSoundForTheAlarms() throws Exception {
        BsParamActivity alarms = open();
        assertEquals("10.0", alarms.binding.firstDecimalInput.getText().toString());

        alarms.findViewById(R.id.ll_bs_warning_voice).performClick();
        BsAlarmVoiceSettingActivity sounds = startNext(BsAlarmVoiceSettingActivity.class);
        // Row 3 of the sound list is the fourth entry, shown as "Sound 4" and saved as voice index
        // 3.
        sounds.binding.recyclerView.getChildAt(3).performClick();
        sounds.binding.titleBar.getRightCustomView().performClick();
        // Robolectric does not deliver the sound screen's result by itself, so the result code and
        // intent are handed to the alarm screen here.
        shadowOf(alarms).receiveResult(sounds.getIntent(), shadowOf(sounds).getResultCode(), shadowOf(sounds).getResultIntent());
        assertEquals("Sound 4", ((TextView) alarms.findViewById(R.id.tv_warning_voice)).getText().toString());
        alarms.findViewById(R.id.rl_bs_warning_style).performClick();
        // Picks entry 2 of the style wheel, which is later read back as alarm type 2.
        pickInWheel(alarms, 2);
        type(alarms.binding.firstDecimalInput, "11.1");
        type(alarms.binding.secondDecimalInput, "3.5");
        alarms.binding.titleBar.getRightCustomView().performClick();

        // Saving finishes the screen. The new thresholds reach UserManager only after the personal
        // tab reloads the profile, hence the second openPersonalTab and the wait.
        await(alarms::isFinishing);
        assertEquals(2, UserManager.getAlarmType());
        assertEquals(3, UserManager.getVoiceFileIndex());
        assertTrue(UserManager.isAlarmEnabled());
        openPersonalTab();
        await(() -> UserManager.getHighThreshold() == 11.1f);
        assertEquals(3.5f, UserManager.getLowThreshold(), 0);
    }

    @Test
    public void refusesABlankFieldAndAHighAlarmBelowTheLowOne() throws Exception {
        BsParamActivity alarms = open();
        // A blank high field is refused first. Then a high of 3.0 under a low of 5.0 is refused,
        // and the server's upper_l must still be the 10.0 from setUp.
        type(alarms.binding.firstDecimalInput, "");
        alarms.binding.titleBar.getRightCustomView().performClick();
        awaitText("Please fill in the blanks.");
        type(alarms.binding.firstDecimalInput, "3.0");
        type(alarms.binding.secondDecimalInput, "5.0");
        alarms.binding.titleBar.getRightCustomView().performClick();
        awaitText("Please ensure the high target is greater than the low target.");
        assertEquals(10.0, savedTarget().get("upper_l").getAsDouble(), 0.001);
    }

    @Test
    public void inMgDlTheThresholdsAreShownAndSavedConverted() throws Exception {
        // Turns off the mmol flag for this user before the screen opens, so it shows mg/dL.
        UserPreferences.getInstance().setMmolFlag(UserManager.getUserId(), false);
        BsParamActivity alarms = open();
        // 10.0 mmol/L shows as 180.2, a factor of 18.02, so entering 198 saves 198 / 18.02 ≈ 10.99
        // mmol/L.
        assertEquals("180.2", alarms.binding.firstDecimalInput.getText().toString());
        type(alarms.binding.firstDecimalInput, "198");
        alarms.binding.titleBar.getRightCustomView().performClick();

        await(alarms::isFinishing);
        assertEquals(10.99, savedTarget().get("upper_l").getAsDouble(), 0.01);
    }
}
