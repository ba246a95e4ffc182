package com.solvelin.personalcenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CgmServer;
import unnamed.PersonalCenterFragment;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.startServer;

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
    public void showsTheServersNickname() {
        PersonalCenterFragment tab = openPersonalTab();
        await(() -> "Ann".equals(tab.binding.nickNameText.getText().toString()));
    }
}
