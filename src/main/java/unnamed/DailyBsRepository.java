/*
 * Queries readings for the daily tab, always filtered by the logged-in user's id and a device's
 * BLE name. Both public queries build a single Single over a time range and hand it to
 * DbTaskHelper, which delivers the result to the callback.
 */
package unnamed;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.database.DbTaskHelper;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Data of the daily tab, from the database: the readings of the logged-in user's current device
 * and (as for the monitoring screens) the user's life-event records.
 */
public class DailyBsRepository extends BsMonitoringModel {

    public DailyBsRepository(BaseViewModel viewModel) {
        super(viewModel);
    }

    /**
     * The current device's readings taken between start and end, in time order, on the main
     * thread; none without a current device.
     */
    public void queryGlucoseList(long start, long end, ResponseCallback<List<BloodGlucoseEntity>> callback) {
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        // Without a current device, an empty list goes through the same helper, so the callback is
        // reached the same way in both cases.
        DbTaskHelper.execute(device == null ? Single.just(new ArrayList<>()) : readings(device.getDeviceName(), start, end), callback);
    }

    /**
     * The first reading of the user's sensor, which tells when the sensor started; null without
     * one.
     */
    public void queryGlucoseByBleName(String bleName, ResponseCallback<BloodGlucoseEntity> callback) {
        // Spans the whole time range from 0 to Long.MAX_VALUE and keeps only the list's first
        // element. The first element is the earliest reading only as far as the DAO returns the
        // list in time order.
        DbTaskHelper.execute(readings(bleName, 0, Long.MAX_VALUE), list -> callback.response(list.isEmpty() ? null : list.get(0)));
    }

    private static Single<List<BloodGlucoseEntity>> readings(String bleName, long start, long end) {
        // The user id comes from UserManager at call time, so a query built after a user change
        // reads the new user's data.
        return AppDatabase.getInstance().bloodGlucoseDao().getPeriodBloodGlucose(UserManager.getUserId(), bleName, start, end);
    }
}
