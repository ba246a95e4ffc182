package com.solvelin.personalcenter;

import com.solvelin.personalcenter.activity.BsParamActivity;
import com.solvelin.personalcenter.activity.PersonalDataEditActivity;
import com.solvelin.personalcenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CgmServer;
import unnamed.PersonalCenterFragment;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {
    private CgmServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        post("user/profile", "{\"nickName\":\"Ann\"}", logIn("annaccount"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheServersNicknameAndOpensItsScreens() {
        PersonalCenterFragment tab = openPersonalTab();
        await(() -> "Ann".equals(tab.binding.nickNameText.getText().toString()));

        tab.binding.settingButton.performClick();
        assertEquals(SettingActivity.class.getName(), nextStartedActivityName());
        tab.binding.personalDataButton.performClick();
        assertEquals(PersonalDataEditActivity.class.getName(), nextStartedActivityName());
        tab.binding.toolsList.getChildAt(2).performClick();
        assertEquals(BsParamActivity.class.getName(), nextStartedActivityName());
    }
}
