/*
 * Keeps one timestamp per user in the "sync_time" preferences file, keyed by user id. The setter
 * stores milliseconds and the getter formats them for display.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

/**
 * When each user's readings were last taken from the sensor.
 */
public class SyncTimeManager {
    private static final SyncTimeManager INSTANCE = new SyncTimeManager();

    public static SyncTimeManager getInstance() {
        return INSTANCE;
    }

    /**
     * The file is fetched on each call rather than kept, so the instance holds no state of its
     * own.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance("sync_time");
    }

    public void setLastSyncTime(String userId, long millis) {
        sp().put(userId, millis);
    }

    /**
     * The time of the user's last stored reading, "yyyy-MM-dd HH:mm", or empty before the first.
     */
    public String getLastSyncText(String userId) {
        long millis = sp().getLong(userId, 0);
        // 0 is the default for a user with no entry, so it stands for no stored reading and gives
        // an empty string.
        return millis == 0 ? "" : TimeUtils.millis2String(millis, "yyyy-MM-dd HH:mm");
    }
}
