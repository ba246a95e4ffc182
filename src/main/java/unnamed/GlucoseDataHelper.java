/*
 * Reads and filters glucose readings. queryRecent asks the database for the logged-in user's
 * readings from the current device over the last 24 hours and hands the query to DbTaskHelper,
 * which delivers the result to the callback. filterValid keeps the readings whose isValid is true.
 */
package unnamed;

import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.database.DbTaskHelper;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Glucose readings for the screens.
 */
public class GlucoseDataHelper {
    /**
     * How far back the recent readings go: a day.
     */
    private static final long RECENT_MILLIS = 24 * 3600000L;

    /**
     * The current device's readings of the last day, on the main thread; nothing without a device.
     */
    public static void queryRecent(ResponseCallback<List<BloodGlucoseEntity>> callback) {
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        // With no current device the callback is never called, so callers must not wait on it.
        if (device != null) {
            // now is read once so the window is exactly RECENT_MILLIS wide. For example, now =
            // 90,000,000 ms queries from 3,600,000 to 90,000,000.
            long now = System.currentTimeMillis();
            DbTaskHelper.execute(AppDatabase.getInstance().bloodGlucoseDao()
                    .getPeriodBloodGlucose(UserManager.getUserId(), device.getDeviceName(), now - RECENT_MILLIS, now), callback);
        }
    }

    /**
     * The valid readings of the list, in its order.
     */
    public static List<BloodGlucoseEntity> filterValid(List<BloodGlucoseEntity> list) {
        // Builds a new list and leaves the input unchanged. An empty input gives an empty list,
        // and a null input throws NullPointerException in the loop.
        List<BloodGlucoseEntity> valid = new ArrayList<>();
        for (BloodGlucoseEntity entity : list) {
            if (entity.isValid()) {
                valid.add(entity);
            }
        }
        return valid;
    }
}
