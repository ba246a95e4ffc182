package com.solvelin.personalcenter;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.personalcenter.activity.PersonalDataEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.CgmServer;
import unnamed.UserPreferences;
import unnamed.PersonalCenterFragment;
import unnamed.R;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.get;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.pickInWheel;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataEditActivityTest {
    private CgmServer server;
    private String token;
    private PersonalDataEditActivity edit;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        token = logIn("annaccount");
    }

    /** Opens the profile editor from the personal tab, for an account with a saved profile. */
    private void openWithProfile() throws Exception {
        // The targets are posted in mmol/L. The 10.0 awaited below marks the load as finished.
        post("user/profile", "{\"nickName\":\"Ann\",\"drType\":1,\"condition\":2,\"target\":{\"upper_1\":10.0,\"lower_1\":4.0}}", token);
        openPersonalTab().binding.personalDataButton.performClick();
        edit = startNext(PersonalDataEditActivity.class);
        await(() -> "10.0".equals(edit.binding.decimalInputOne.getText().toString()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        // Casts whatever view has the id to TextView, so only ids of text-bearing views may be
        // passed.
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    private JsonObject savedProfile() throws Exception {
        return JsonParser.parseString(get("user/profile", token)).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void savesTypeConditionUnitAndTargetsAndTheUnitFollows() throws Exception {
        openWithProfile();
        assertEquals("Ann", text(R.id.et_nick_name));
        // drType 1 and condition 2 from the posted profile arrive as these labels.
        assertEquals("Type 2", text(R.id.tv_tnb_type));
        assertEquals("Stable", text(R.id.tv_condition));
        assertEquals("4.0", text(R.id.decimal_input_two));

        edit.findViewById(R.id.rl_tnb_type).performClick();
        // Wheel index 3 is saved as drType 7, while index 2 in the new-account test is saved as 2.
        pickInWheel(edit, 3);
        edit.findViewById(R.id.cst_condition).performClick();
        pickInWheel(edit, 3);
        edit.findViewById(R.id.rl_bs_unit).performClick();
        pickInWheel(edit, 1);
        // Switching to mg/dL converts both inputs: 10.0 × 18.02 = 180.2, and 4.0 × 18.02 = 72.08,
        // which shows as 72.1.
        assertEquals("180.2", text(R.id.decimal_input_one));
        assertEquals("72.1", text(R.id.decimal_input_two));
        edit.findViewById(R.id.tv_finish).performClick();

        // The unit is stored per user id. Waiting on it marks the save as done before the server
        // is read.
        await(() -> UserPreferences.MG_DL.equals(UserPreferences.getInstance().getUnit(UserManager.getUserId())));
        JsonObject profile = savedProfile();
        assertEquals(7, profile.get("drType").getAsInt());
        assertEquals(3, profile.get("condition").getAsInt());
        // The server still holds the targets in mmol/L, although the screen shows mg/dL.
        assertEquals(10.0, profile.getAsJsonObject("target").get("upper_1").getAsDouble(), 0.001);
        assertEquals(4.0, profile.getAsJsonObject("target").get("lower_1").getAsDouble(), 0.001);
        assertEquals(7, UserManager.getPersonalInfo().getDrType());
    }

    @Test
    public void refusesABlankFieldAndALowTargetAboveTheHighOne() throws Exception {
        openWithProfile();
        // An empty upper target must block the save with the not-empty tip.
        type(edit.binding.decimalInputOne, "");
        edit.findViewById(R.id.tv_finish).performClick();
        awaitText(RuntimeEnvironment.getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_not_empty_tips));

        type(edit.binding.decimalInputOne, "5.0");
        type(edit.binding.decimalInputTwo, "6.0");
        // A low target of 6.0 is above the high target of 5.0, so the alarm tip shows.
        edit.findViewById(R.id.tv_finish).performClick();
        awaitText(RuntimeEnvironment.getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_alarm_tips));
        // Neither refused tap reached the server, because the saved upper target is still the
        // posted 10.0.
        assertEquals(10.0, savedProfile().getAsJsonObject("target").get("upper_1").getAsDouble(), 0.001);
    }

    @Test
    public void aNewAccountWithNoProfileSavesOne() throws Exception {
        openPersonalTab().binding.personalDataButton.performClick();
        ActivityController<PersonalDataEditActivity> screen =
                Robolectric.buildActivity(PersonalDataEditActivity.class, nextStartedActivity()).create();
        PersonalInfoEntity beforeLoad = screen.get().viewModel.personalInfo;
        edit = screen.start().resume().visible().get();
        // The server answers no profile; edits then go into an empty one.
        await(() -> edit.viewModel.personalInfo != beforeLoad);

        type(edit.findViewById(R.id.et_nick_name), "Bea");
        edit.findViewById(R.id.rl_tnb_type).performClick();
        pickInWheel(edit, 2);
        edit.findViewById(R.id.cst_condition).performClick();
        pickInWheel(edit, 1);
        type(edit.binding.decimalInputOne, "10.0");
        type(edit.binding.decimalInputTwo, "4.0");
        edit.findViewById(R.id.tv_finish).performClick();

        // The local profile being set marks the save as done.
        await(() -> UserManager.getPersonalInfo() != null);
        JsonObject profile = savedProfile();
        assertEquals("Bea", profile.get("nickName").getAsString());
        assertEquals(2, profile.get("drType").getAsInt());
        assertEquals(1, profile.get("condition").getAsInt());
        assertEquals(10.0, profile.getAsJsonObject("target").get("upper_1").getAsDouble(), 0.001);
        assertEquals(4.0, profile.getAsJsonObject("target").get("lower_1").getAsDouble(), 0.001);
        // Reopening the tab must now show the nickname that was saved.
        PersonalCenterFragment tab = openPersonalTab();
        await(() -> "Bea".equals(tab.binding.nickNameText.getText().toString()));
    }
}
