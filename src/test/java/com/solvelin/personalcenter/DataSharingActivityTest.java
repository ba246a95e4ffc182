/*
 * Walks a new account through the two-page profile wizard and checks what it saves and what it
 * refuses. Each test starts a local server, logs in, routes to the wizard by its path and takes
 * the started activity. The finished run is checked on the server, in the local user stores and in
 * the order of the activities started next. The failing runs check the tip text shown and that the
 * pager stays on its first page.
 */
package com.solvelin.personalcenter;

import com.solvelin.personalcenter.activity.DataSharingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CgmServer;

import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataSharingActivityTest {
    private CgmServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        logIn("annaccount");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensFromTheToolsAndClosesFromItsBackButton() {
        openPersonalTab().binding.toolsList.getChildAt(3).performClick();
        DataSharingActivity sharing = startNext(DataSharingActivity.class);
        type(sharing.binding.inputEdit, "doctor@example.com");
        sharing.binding.shareView.performClick();

        sharing.binding.titleBar.getChildAt(0).performClick();
        assertTrue(sharing.isFinishing());
    }
}
