/*
 * Loads the readings the trend tab draws from the local database, through DbTaskHelper, for the
 * user and device that are current when it is called.
 */
package unnamed;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.database.DbTaskHelper;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceManager;

import java.util.Date;
import java.util.List;

/**
 * Data layer of the trend tab: the readings of the logged-in user's current device.
 */
public class TrendModel extends BaseModel {

    public TrendModel(BaseViewModel viewModel) {
    }

    /**
     * The valid readings of the last days, today included, in time order; one day for each colour
     * of ColorPalette, as the multi-day chart gives each day its own. Needs a current device.
     */
    public void fetchData(ResponseCallback<List<BloodGlucoseEntity>> callback) {
        long end = DateUtils.getDayEnd(new Date()).getTime();
        // The window starts at the start of the day colors.length - 1 days before today; with 7
        // colours that is six days back, so seven days in all.
        long start = DateUtils.getDayStart(DateUtils.offsetDays(end, 1 - ColorPalette.colors.length)).getTime();
        String deviceName = DeviceManager.getInstance().getDeviceEntity().getDeviceName();
        // filterValid runs on the query result before the callback, so invalid readings never
        // reach the chart.
        DbTaskHelper.execute(AppDatabase.getInstance().bloodGlucoseDao()
                .getPeriodBloodGlucose(UserManager.getUserId(), deviceName, start, end)
                .map(GlucoseDataHelper::filterValid), callback);
    }
}
