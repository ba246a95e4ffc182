package com.solvelin.launcher;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void launcherRouteOpensTheLauncherWhichStaysWhileNobodyIsLoggedIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/launch/launch").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, started).setup().get();
        assertFalse(launcher.isFinishing());
    }
}
