package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

/**
 * The login session, kept in the app's preferences so that it survives a restart.
 */
public class UserManager {
    private static final String SP_NAME = "user_manager";
    private static final String KEY_TOKEN = "token";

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
     * Clears the login session and opens the log-in screen.
     */
    public static void logout() {
        sp().clear(true);
        ARouter.getInstance().build("/login/main").navigation();
    }
}
