/*
 * Keeps the signed-in session and the alarm settings in one SPUtils preference file, and reads the
 * profile back through BaseApplication. Every getter goes to storage on each call, and nothing is
 * cached in fields. A log-in runs saveLoginInfo and saveUserInfo, then onLoggedIn to force the
 * token to disk; logout undoes all of it at once. The thresholds and the target range both come
 * from the profile's Target, but they differ on a missing value: thresholds fall to 0, meaning no
 * alarm, while the target range falls to fixed defaults.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.solvelin.base.BaseApplication;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;

import java.io.IOException;

/**
 * The login session and the user's alarm settings, kept in the app's preferences so that they
 * survive a restart; the profile is kept in PersonalInfo.json (BaseApplication.writePersonalInfo /
 * readPersonalInfo).
 */
public class UserManager {
    /**
     * This is the one file behind sp(), and logout clears it whole, so the alarm settings, counts
     * and sync indexes below go with the session and return to their defaults.
     */
    private static final String SP_NAME = "user_manager";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_ALARM_ENABLED = "alarm_enabled";
    private static final String KEY_ALARM_TYPE = "alarm_type";
    private static final String KEY_VOICE_FILE_INDEX = "voice_file_index";
    private static final String KEY_SYNCED_INDEX = "synced_index";
    private static final String KEY_UPLOADED_INDEX = "uploaded_index";
    private static final String KEY_ALARM_COUNT = "alarm_count";
    private static final String KEY_LAST_ALARM_TIME = "last_alarm_time";
    private static final String PERSONAL_INFO_FILE = "PersonalInfo.json";
    /**
     * 目标范围的默认值（mmol/L），资料中没有时使用
     */
    private static final float DEFAULT_TARGET_HIGH = 10.0f;
    private static final float DEFAULT_TARGET_LOW = 3.9f;

    /**
     * Set in a debug build: glucose alarms raise no notification.
     */
    public static boolean debugMode;

    /**
     * Every reader and writer in this class goes through here, so they all share the user_manager
     * file.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * The session token, or an empty string when nobody is logged in.
     */
    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    /**
     * Logged in means only that a token is stored; the user id and the profile are not checked.
     */
    public static boolean isLoggedIn() {
        return CollectionUtils.isNotEmpty(getToken());
    }

    /**
     * Stores the session token of a log-in. Ignores null.
     */
    public static void saveLoginInfo(LoginBean loginBean) {
        if (loginBean != null) {
            // Only the token is kept from the LoginBean; the user id arrives separately through
            // saveUserInfo.
            sp().put(KEY_TOKEN, loginBean.getAccess_token());
        }
    }

    /**
     * Stores the user id and the profile (as JSON) of the logged-in user. Ignores null.
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            sp().put(KEY_USER_ID, userInfoBean.getUserId());
            // The whole bean goes in as Gson JSON under user_info; getUserId does not read it and
            // uses the separate user_id key instead.
            sp().put(KEY_USER_INFO, new Gson().toJson(userInfoBean));
        }
    }

    /**
     * Called when a log-in is complete: writes the session to disk at once (the saves above are
     * written in the background), so it survives the process ending right after.
     */
    public static void onLoggedIn() {
        // This rewrites the value already stored rather than taking a new one, so saveLoginInfo
        // must run first; with no token saved it just commits the default.
        sp().put(KEY_TOKEN, getToken(), true);
    }

    /**
     * The logged-in user's id, or an empty string.
     */
    public static String getUserId() {
        return sp().getString(KEY_USER_ID, "");
    }

    /**
     * Stores the user's profile; null is ignored.
     */
    public static void savePersonalInfo(PersonalInfoEntity entity) {
        if (entity != null) {
            // The file goes through BaseApplication under the app context, so this works from any
            // screen without a Context argument.
            BaseApplication.writePersonalInfo(entity, Utils.getApp());
        }
    }

    /**
     * The stored profile, or null before one is saved.
     */
    public static PersonalInfoEntity getPersonalInfo() {
        try {
            // An IOException from the read is taken as no profile; any other exception reaches the
            // caller.
            return BaseApplication.readPersonalInfo(PersonalInfoEntity.class, Utils.getApp());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Both the thresholds and the target range start here, so each getter below reads the profile
     * afresh, and getTargetRange reads it twice.
     */
    private static PersonalInfoEntity.Target getTarget() {
        PersonalInfoEntity info = getPersonalInfo();
        return info == null ? null : info.getTarget();
    }

    /**
     * The high alarm threshold in mmol/L, 0 when not set (no high alarm).
     */
    public static float getHighThreshold() {
        PersonalInfoEntity.Target target = getTarget();
        // There is no fallback here: no profile, or a profile without a target, gives 0 and so
        // switches the high alarm off, unlike getTargetHigh.
        return target == null ? 0 : target.getUpper_l();
    }

    /**
     * The low alarm threshold in mmol/L, 0 when not set (no low alarm).
     */
    public static float getLowThreshold() {
        PersonalInfoEntity.Target target = getTarget();
        return target == null ? 0 : target.getLower_l();
    }

    /**
     * The upper end of the target range in mmol/L.
     */
    public static float getTargetHigh() {
        PersonalInfoEntity.Target target = getTarget();
        // A stored 0 counts as unset too: getUpper_1 returning 0 gives 10.0, and returning 8.5
        // gives 8.5.
        return target == null || target.getUpper_1() == 0 ? DEFAULT_TARGET_HIGH : target.getUpper_1();
    }

    /**
     * The lower end of the target range in mmol/L.
     */
    public static float getTargetLow() {
        PersonalInfoEntity.Target target = getTarget();
        // Likewise getLower_1 of 0 falls back to 3.9, so the low end this returns is never 0.
        return target == null || target.getLower_1() == 0 ? DEFAULT_TARGET_LOW : target.getLower_1();
    }

    /**
     * The targets of the time in range (above it), below range and above range (below them), as
     * fractions: the consensus 70 %, 4 % and 25 %.
     */
    public static String[] getTargetRanges() {
        // These are fixed strings, not read from the profile, and a new array is made on each
        // call, so a caller may change its copy.
        return new String[]{"0.70", "0.04", "0.25"};
    }

    /**
     * The kind of diabetes of the profile (0 type 1, 1 type 2, 2 gestational, 7 other), which sets
     * the glycated haemoglobin target; 0 without a profile.
     */
    public static int getRangeType() {
        PersonalInfoEntity info = getPersonalInfo();
        // The value of getDrType is passed through as stored, with no check that it is one of the
        // listed kinds.
        return info == null ? 0 : info.getDrType();
    }

    /**
     * Whether glucose alarms are on (on until the user turns them off).
     */
    public static boolean isAlarmEnabled() {
        // After logout clears the file this reads true again, so a new session starts with alarms
        // on.
        return sp().getBoolean(KEY_ALARM_ENABLED, true);
    }

    public static void setAlarmEnabled(boolean enabled) {
        sp().put(KEY_ALARM_ENABLED, enabled);
    }

    /**
     * How an alarm is given: 0 sound, 1 vibration, 2 both.
     */
    public static int getAlarmType() {
        // Defaults to sound; setAlarmType stores any int without checking that it lies in 0 to 2.
        return sp().getInt(KEY_ALARM_TYPE, 0);
    }

    public static void setAlarmType(int alarmType) {
        sp().put(KEY_ALARM_TYPE, alarmType);
    }

    /**
     * The alarm sound, an index into the alarm_voice_list array.
     */
    public static int getVoiceFileIndex() {
        // 0 picks the array's first sound; the index is not checked against the array's length
        // here.
        return sp().getInt(KEY_VOICE_FILE_INDEX, 0);
    }

    public static void setVoiceFileIndex(int voiceFileIndex) {
        sp().put(KEY_VOICE_FILE_INDEX, voiceFileIndex);
    }

    /**
     * The index of the sensor's last reading read into the phone; 0 reads it all again.
     */
    public static void setSyncedIndex(int index) {
        sp().put(KEY_SYNCED_INDEX, index);
    }

    /**
     * The index of the sensor's last reading sent to the server; 0 sends them all again.
     */
    public static void setUploadedIndex(int index) {
        sp().put(KEY_UPLOADED_INDEX, index);
    }

    /**
     * The target range in mmol/L: low end, high end.
     */
    public static float[] getTargetRange() {
        // Low then high, for example {3.9, 10.0} with no profile, at the cost of two profile
        // reads.
        return new float[]{getTargetLow(), getTargetHigh()};
    }

    /**
     * The glucose alarms raised since the user last looked at them (the badge).
     */
    public static int getAlarmCount() {
        return sp().getInt(KEY_ALARM_COUNT, 0);
    }

    public static void setAlarmCount(int alarmCount) {
        // There is no increment here: a new alarm is counted by reading getAlarmCount and storing
        // it plus one.
        sp().put(KEY_ALARM_COUNT, alarmCount);
    }

    /**
     * When a glucose alarm last sounded (milliseconds), 0 before the first.
     */
    public static long getLastAlarmTime() {
        return sp().getLong(KEY_LAST_ALARM_TIME, 0);
    }

    public static void setLastAlarmTime(long millis) {
        // Uses the same clock as System.currentTimeMillis; the monitoring test moves it back 31
        // minutes to let the next alarm sound.
        sp().put(KEY_LAST_ALARM_TIME, millis);
    }

    /**
     * The "HH:mm" clock at which the user's record day starts: nothing sets another, so the day is whole.
     */
    public static String getStartClock() {
        return "00:00";
    }

    /**
     * The "HH:mm" clock at which the user's record day ends.
     */
    public static String getEndClock() {
        return "23:59";
    }

    /**
     * The key of the logged-in user's unit flag in UserPreferences.
     */
    public static String getUnitKey() {
        // The unit flag lives in UserPreferences' own file, not here, so logout keeps each user's
        // unit.
        return UserPreferences.unitKey(getUserId());
    }

    /**
     * Clears the login session, closes every screen and opens the log-in screen.
     */
    public static void logout() {
        // clear(true) writes at once, like the put in onLoggedIn, so the log-in screen opened
        // below already finds no token.
        sp().clear(true);
        // The profile file is separate from the preferences, so it is deleted by name; without
        // this, the next user would read the last one's targets and thresholds.
        Utils.getApp().deleteFile(PERSONAL_INFO_FILE);
        // Screens are finished before navigating, which leaves the log-in screen as the only one.
        ActivityUtils.finishAllActivities();
        ARouter.getInstance().build("/login/main").navigation();
    }
}
