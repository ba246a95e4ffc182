package unnamed;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.database.DbTaskHelper;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile calls of PersonalRepository under the names the profile and alarm screens use, and
 * the readings kept on the phone.
 */
public class PersonalCenterModel extends PersonalRepository {

    public PersonalCenterModel(BaseViewModel viewModel) {
        super(viewModel);
    }

    public void loadPersonalInfo(boolean cached, ApiCallback<PersonalInfoEntity, Object> callback) {
        fetchPersonalInfo(cached, callback);
    }

    public void savePersonalInfo(PersonalInfoEntity entity, ApiCallback<Object, Object> callback) {
        saveProfile(entity, callback);
    }

    /**
     * The valid readings of the user's current sensor, oldest first; none without a sensor.
     */
    public void fetchRecords(ResponseCallback<List<BloodGlucoseEntity>> callback) {
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        if (device == null) {
            callback.response(new ArrayList<>());
            return;
        }
        DbTaskHelper.execute(AppDatabase.getInstance().bloodGlucoseDao().getAllValidBloodGlucose(UserManager.getUserId(),
                device.getDeviceName()), callback);
    }
}
