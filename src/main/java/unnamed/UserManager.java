package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.UserInfoBean;

/**
 * The login session, kept in the app's preferences so that it survives a restart.
 */
public class UserManager {
    private static final String SP_NAME = "user_manager";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_INFO = "user_info";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * The session token, or an empty string when nobody is logged in.
     */
    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static boolean isLoggedIn() {
        return CollectionUtils.isNotEmpty(getToken());
    }

    /**
     * Stores the session token of a log-in. Ignores null.
     */
    public static void saveLoginInfo(LoginBean loginBean) {
        if (loginBean != null) {
            sp().put(KEY_TOKEN, loginBean.getAccess_token());
        }
    }

    /**
     * Stores the user id and the profile (as JSON) of the logged-in user. Ignores null.
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            sp().put(KEY_USER_ID, userInfoBean.getUserId());
            sp().put(KEY_USER_INFO, new Gson().toJson(userInfoBean));
        }
    }

    /**
     * Called when a log-in is complete: writes the session to disk at once (the saves above are
     * written in the background), so it survives the process ending right after.
     */
    public static void onLoggedIn() {
        sp().put(KEY_TOKEN, getToken(), true);
    }

    /**
     * The logged-in user's id, or an empty string.
     */
    public static String getUserId() {
        return sp().getString(KEY_USER_ID, "");
    }

    /**
     * Drops the session (token, user id, profile); other settings stay.
     */
    public static void clearLoginInfo() {
        sp().remove(KEY_TOKEN);
        sp().remove(KEY_USER_ID);
        sp().remove(KEY_USER_INFO, true);
    }

    /**
     * Clears the login session, closes every screen and opens the log-in screen.
     */
    public static void logout() {
        sp().clear(true);
        ActivityUtils.finishAllActivities();
        ARouter.getInstance().build("/login/main").navigation();
    }
}
