/*
 * Grants camera and storage permissions and builds GuideActivity. Each test jumps the pager to a
 * page without animation, clicks a view on that page and checks the next activity started.
 */
package com.solvelin.launcher.guide;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.solvelin.launcher.link.LinkCodeInputActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;

import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private GuideActivity guide;

    @Before
    public void setUp() {
        freshStart();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so they are in place while it
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    private View page(int index) {
        return guide.pageViews.get(index);
    }

    @Test
    public void pagesTurnAndSkipLeadsToTheScanPrompt() {
        guide.binding.viewPager.setCurrentItem(2, false);
        // Pager index 2 shows page number 3, so the label counts from one.
        assertEquals("3", guide.viewModel.pageNumber.get());

        // Pages are taken from pageViews by their pager index.
        page(2).findViewById(R.id.tv_guide3_jump).performClick();

        // The scan tip screen is checked by its class name, and the guide finishes as that screen
        // opens.
        assertEquals("com.solvelin.scan.ScanCodeTipsActivity", nextStartedActivityName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void lastPageLeadsToTheLinkCodeScreen() {
        guide.binding.viewPager.setCurrentItem(4, false);
        page(4).findViewById(R.id.tv_guide_link_code).performClick();

        assertEquals(LinkCodeInputActivity.class.getName(), nextStartedActivityName());
    }
}
