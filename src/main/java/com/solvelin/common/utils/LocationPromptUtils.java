/*
 * Builds a LocationPrompt for an activity and shows it only while that activity is not finishing,
 * so it is never shown over a closing screen.
 */
package com.solvelin.common.utils;

import android.app.Activity;

import unnamed.LocationPrompt;

/**
 * Creates and shows the turn-on-location prompt of a screen.
 */
public class LocationPromptUtils {

    public static LocationPrompt createPrompt(Activity activity) {
        return new LocationPrompt(activity);
    }

    public static void showPrompt(Activity activity, LocationPrompt prompt) {
        if (!activity.isFinishing()) {
            prompt.show();
        }
    }
}
