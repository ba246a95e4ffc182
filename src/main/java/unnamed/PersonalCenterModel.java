/*
 * Gives the personal centre the server calls it inherits and also the glucose readings stored on
 * the phone. fetchRecords reads the current device from DeviceManager and runs the database query
 * through DbTaskHelper, which delivers the list to the callback.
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

/**
 * PersonalRepository's server calls and the readings kept on the phone.
 */
public class PersonalCenterModel extends PersonalRepository {

    public PersonalCenterModel(BaseViewModel viewModel) {
        super(viewModel);
    }

    /**
     * The valid readings of the user's current sensor, oldest first; none without a sensor.
     */
    public void fetchRecords(ResponseCallback<List<BloodGlucoseEntity>> callback) {
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        // With no current device there is no name to query by, so an empty list is answered at
        // once, without touching the database.
        if (device == null) {
            callback.response(new ArrayList<>());
            return;
        }
        // The query uses both the logged-in user and the device name, so readings of other devices
        // are left out.
        DbTaskHelper.execute(AppDatabase.getInstance().bloodGlucoseDao().getAllValidBloodGlucose(UserManager.getUserId(),
                device.getDeviceName()), callback);
    }
}
