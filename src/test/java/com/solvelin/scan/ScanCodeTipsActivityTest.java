/*
 * Checks the screen that asks for the camera and storage permissions before scanning. With both
 * granted, its button starts ScanCodeActivity with the forward-result flag and closes the screen;
 * with both denied, it shows the camera explanation and stays open.
 */
package com.solvelin.scan;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StringRes;

import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeTipsActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private ScanCodeTipsActivity tips;

    @Before
    public void setUp() {
        // Must run before the activity is built, so that starts go through this test's application
        // and nextStartedActivity sees them.
        freshStart();
        tips = Robolectric.buildActivity(ScanCodeTipsActivity.class).setup().get();
    }

    @Test
    public void withTheCameraTheButtonOpensTheScannerWhichGetsTheResult() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        tips.binding.permissionButton.performClick();

        Intent scan = nextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // With this flag the scanner's result goes to whoever started this screen, which can
        // therefore finish at once.
        assertTrue((scan.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(tips.isFinishing());
    }

    @Test
    public void aDeniedCameraShowsWhyItIsNeeded() {
        tips.binding.permissionButton.performClick();
        // The test answers the permission request itself, through the fragment found under the
        // RxPermissions tag, denying both permissions.
        tips.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        awaitText(app.getString(StringRes.permission_camera));
        assertFalse(tips.isFinishing());
    }
}
