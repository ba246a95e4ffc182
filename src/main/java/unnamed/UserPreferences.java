/*
 * Stores per-user settings in the device_manager preference file, apart from UserManager's, so a
 * logout's clear leaves them in place. Each key is a fixed prefix plus the user id, which keeps
 * the values of users on one phone apart. The singleton holds no state of its own; every call goes
 * straight to SPUtils.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Settings kept on the phone per user; the glucose unit is stored as a flag, true for mmol/L.
 */
public class UserPreferences {
    public static final String MMOL_L = "mmol/L";
    public static final String MG_DL = "mg/dL";

    private static final String SP_NAME = "device_manager";
    private static final String UNIT_KEY = "unit_is_mmol_";
    private static final String GLUCOSE_KEY = "finger_blood_";
    private static final String GLUCOSE_TIME_KEY = "finger_blood_time_";

    private static UserPreferences instance;

    public static synchronized UserPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferences();
        }
        return instance;
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * The key of the user's unit flag.
     */
    public static String unitKey(String userId) {
        // For example, user id 42 gives "unit_is_mmol_42", the key that getUnit reads.
        return UNIT_KEY + userId;
    }

    public void putBoolean(String key, boolean value) {
        sp().put(key, value);
    }

    public void setMmolFlag(String userId, boolean isMmol) {
        putBoolean(unitKey(userId), isMmol);
    }

    /**
     * The user's unit, "mmol/L" (also when never set) or "mg/dL".
     */
    public String getUnit(String userId) {
        return sp().getBoolean(unitKey(userId), true) ? MMOL_L : MG_DL;
    }

    /**
     * Keeps the user's last finger blood value (in the user's unit) and the time it was taken.
     */
    public void saveGlucose(String userId, float value, long time) {
        // The value is kept as given, without conversion, so it stays in whatever unit the caller
        // passed.
        sp().put(GLUCOSE_KEY + userId, value);
        sp().put(GLUCOSE_TIME_KEY + userId, time);
    }
}
