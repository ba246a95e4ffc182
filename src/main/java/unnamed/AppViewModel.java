/*
 * Holds app-wide startup work; initAppData loads the current user's device into DeviceManager.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.solvelin.common.entity.Device.DeviceManager;

/**
 * App-wide data, shared by every screen through the application's view-model store.
 */
public class AppViewModel extends ViewModel {

    public AppViewModel() {
    }

    /**
     * Loads the logged-in user's current device unless it is loaded already.
     */
    public void initAppData() {
        // Skipping when a device entity exists makes repeated calls cheap and keeps the device
        // that is already loaded.
        if (DeviceManager.getInstance().getDeviceEntity() == null) {
            DeviceManager.getInstance().init(UserManager.getUserId(), null);
        }
    }
}
