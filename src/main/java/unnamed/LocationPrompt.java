/*
 * Shows an alert asking for location, with cancel and confirm buttons; confirm opens the system
 * location settings screen.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

/**
 * The prompt to turn location on, which Bluetooth scanning needs. It shows at most once at a time.
 */
public class LocationPrompt {
    private final Activity activity;
    private AlertDialog dialog;

    public LocationPrompt(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Nothing is built for a finishing activity, and a call made while the last dialog is
        // still up returns early, so dialog only ever holds the latest one.
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.common_location_not_open)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, (d, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .show();
    }
}
