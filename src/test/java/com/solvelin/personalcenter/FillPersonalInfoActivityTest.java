package com.solvelin.personalcenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvelin.launcher.MainActivity;
import com.solvelin.personalcenter.activity.FillPersonalInfoActivity;
import com.solvelin.scan.ScanCodeTipsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CgmServer;
import unnamed.UserPreferences;
import unnamed.R;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.get;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static com.solvelin.testing.AppTesting.pickInWheel;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FillPersonalInfoActivityTest {
    private CgmServer server;
    private String token;
    private FillPersonalInfoActivity wizard;

    /** A new account is led to the wizard, as registering does. */
    @Before
    public void setUp() throws Exception {
        server = startServer();
        token = logIn("bobaccount");
        ARouter.getInstance().build("/personal/center/fill/personal/info").navigation();
        wizard = startNext(FillPersonalInfoActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks a view up inside the first page's binding root only, so an id that also exists on the
     * second page is not matched there.
     */
    private <T extends View> T firstPage(int id) {
        return wizard.firstPageBinding.getRoot().findViewById(id);
    }

    private <T extends View> T secondPage(int id) {
        return wizard.secondPageBinding.getRoot().findViewById(id);
    }

    @Test
    public void aNewAccountSavesItsProfileOnceAndGoesOnToTheMainScreen() throws Exception {
        type(firstPage(R.id.et_nick_name), "Bob");
        firstPage(R.id.rl_bs_unit).performClick();
        // The test later finds wheel index 1 stored as the mg/dL unit.
        pickInWheel(wizard, 1);
        firstPage(R.id.tv_next_step1).performClick();
        assertEquals(1, wizard.binding.viewPager.getCurrentItem());
        secondPage(R.id.rl_bs_warning_style).performClick();
        pickInWheel(wizard, 2);
        secondPage(R.id.tv_finish).performClick();

        // The wizard finishing marks the save as done, so only then are the server and the local
        // stores read.
        await(wizard::isFinishing);
        JsonObject profile = JsonParser.parseString(get("user/profile", token)).getAsJsonObject().getAsJsonObject("data");
        assertEquals("Bob", profile.get("nickName").getAsString());
        // No limit was typed, so the saved targets are the ones the wizard starts with. They stay
        // in mmol/L even though the unit was switched to mg/dL.
        assertEquals(10.0, profile.getAsJsonObject("target").get("upper_1").getAsDouble(), 0.01);
        assertEquals(3.9, profile.getAsJsonObject("target").get("lower_l").getAsDouble(), 0.01);
        assertEquals(UserPreferences.MG_DL, UserPreferences.getInstance().getUnit(UserManager.getUserId()));
        // Warning-style wheel index 2 is stored as alarm type 2.
        assertEquals(2, UserManager.getAlarmType());
        assertEquals("Bob", UserManager.getPersonalInfo().getNickName());
        // The scan prompt starts before the main screen, and nothing starts after them.
        assertEquals(ScanCodeTipsActivity.class.getName(), nextStartedActivityName());
        assertEquals(MainActivity.class.getName(), nextStartedActivityName());
        assertNull(nextStartedActivityName());
    }

    @Test
    public void refusesABlankNicknameAndALowLimitAboveTheHighOne() {
        // Tapping next with an empty nickname must bring up the not-empty tip.
        firstPage(R.id.tv_next_step1).performClick();
        awaitText(RuntimeEnvironment.getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_not_empty_tips));
        type(firstPage(R.id.et_nick_name), "Bob");
        // A low limit of 12.0 is above the upper limit the wizard starts with, 10.0 as the first
        // test saves it. So the alarm tip shows and the pager stays on page 0.
        type(firstPage(R.id.decimal_input_two), "12.0");
        firstPage(R.id.tv_next_step1).performClick();
        awaitText(RuntimeEnvironment.getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_alarm_tips));
        assertEquals(0, wizard.binding.viewPager.getCurrentItem());
    }

    @Test
    public void refusesALoneDecimalPointAsALimitAndLeavesItOnAUnitSwitch() {
        type(firstPage(R.id.et_nick_name), "Bob");
        type(firstPage(R.id.decimal_input_one), ".");
        firstPage(R.id.rl_bs_unit).performClick();
        pickInWheel(wizard, 1);
        // A lone point is not a number, so the unit switch leaves the upper limit's text as it was
        // instead of converting it.
        assertEquals(".", wizard.viewModel.upperLimit.get());
        firstPage(R.id.tv_next_step1).performClick();
        // Next then treats the lone point as no value and shows the not-empty tip.
        awaitText(RuntimeEnvironment.getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_not_empty_tips));
        assertEquals(0, wizard.binding.viewPager.getCurrentItem());
    }
}
