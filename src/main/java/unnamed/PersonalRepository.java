package unnamed;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.common.net.ApiClient;

/**
 * Server calls of the personal centre: the logged-in user's profile and the status of a device.
 * Every answer reaches its callback on the main thread.
 */
public class PersonalRepository extends BaseModel {

    /**
     * @param viewModel the owning view model; the repository keeps no reference to it
     */
    public PersonalRepository(BaseViewModel viewModel) {
    }

    /**
     * The profile as the server keeps it; null before one is saved.
     *
     * @param cached whether the caller keeps the answer as the user's profile; the request is the
     *               same either way
     */
    public void fetchPersonalInfo(boolean cached, ApiCallback<PersonalInfoEntity, Object> callback) {
        ApiClient.enqueue(ApiClient.get("user/profile"), PersonalInfoEntity.class, callback);
    }

    /**
     * Saves the whole profile; the server refuses a low value above its high value.
     */
    public void saveProfile(PersonalInfoEntity entity, ApiCallback<Object, Object> callback) {
        ApiClient.enqueue(ApiClient.post("user/profile", entity), Object.class, callback);
    }

    /**
     * The status the server holds for the user's device of this name, or null when it has none or
     * cannot be reached.
     */
    public void fetchDeviceStatus(String deviceName, ResponseCallback<Integer> callback) {
        ApiClient.enqueue(ApiClient.post("device/status", ApiClient.params("name", deviceName)), Integer.class,
                new ApiCallback<Integer, Object>() {
                    @Override
                    public void onSuccess(Integer status, String msg) {
                        callback.response(status);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        callback.response(null);
                    }

                    @Override
                    public void onError(String error) {
                        callback.response(null);
                    }
                });
    }
}
