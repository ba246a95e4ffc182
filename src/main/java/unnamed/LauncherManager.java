/*
 * Cancels every notification the app has posted, through one shared instance, when register is
 * called.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's launcher-icon state. The icon's badge counts the app's notifications, so opening the
 * main screen clears them: the user is looking at the app.
 */
public class LauncherManager {
    private static final LauncherManager INSTANCE = new LauncherManager();

    public static LauncherManager getInstance() {
        return INSTANCE;
    }

    /**
     * The Activity serves only as the Context passed to NotificationManagerCompat.from.
     */
    public void register(Activity mainScreen) {
        NotificationManagerCompat.from(mainScreen).cancelAll();
    }
}
