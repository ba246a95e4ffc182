/*
 * Wraps each personal-centre endpoint in one ApiClient request: build a GET or POST for the path,
 * name the type the answer parses into, and enqueue it. Most methods pass the caller's ApiCallback
 * straight through, so success, failure and error reach the caller as ApiClient sends them.
 * fetchDeviceStatus and fetchDevices wrap the answer instead and turn every outcome into exactly
 * one ResponseCallback call, so their callers never see a failure. The class holds no state, and
 * its calls may be made in any order.
 */
package unnamed;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.QueryDeviceEntity;
import com.solvelin.common.entity.personalcenter.LifeEventEntity;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.common.entity.personalcenter.ReportListEntity;
import com.solvelin.common.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Server calls of the personal centre: the logged-in user's profile, devices, life events and
 * reports, and the status of a device.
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
        // A GET with no parameters: no user id is sent, so the server identifies the user itself.
        ApiClient.enqueue(ApiClient.get("user/profile"), PersonalInfoEntity.class, callback);
    }

    /**
     * Saves the whole profile; the server refuses a low value above its high value.
     */
    public void saveProfile(PersonalInfoEntity entity, ApiCallback<Object, Object> callback) {
        // The answer is parsed as Object because the caller only learns from it whether the save
        // succeeded.
        ApiClient.enqueue(ApiClient.post("user/profile", entity), Object.class, callback);
    }

    /**
     * The status the server holds for the user's device of this name, or null when it has none or
     * cannot be reached.
     */
    public void fetchDeviceStatus(String deviceName, ResponseCallback<Integer> callback) {
        // Wraps the caller's ResponseCallback so that all three outcomes end in one response call:
        // the parsed status on success, and null on a server refusal or a network error.
        ApiClient.enqueue(ApiClient.post("device/status", ApiClient.params("name", deviceName)), Integer.class,
                new ApiCallback<Integer, Object>() {
                    @Override
                    public void onSuccess(Integer status, String msg) {
                        callback.response(status);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // The code, message and data are dropped, so a caller handles "no status"
                        // and "request failed" the same way.
                        callback.response(null);
                    }

                    @Override
                    public void onError(String error) {
                        callback.response(null);
                    }
                });
    }

    /**
     * The user's devices as the server lists them; the time each was connected to the account is
     * its connect time. An empty list when the server has none or cannot be reached.
     */
    public void fetchDevices(String userId, ResponseCallback<List<DeviceEntity>> callback) {
        // The answer comes as a page of RecordsDTO entries, which are copied into DeviceEntity
        // objects field by field.
        ApiClient.enqueue(ApiClient.get("device/list"), QueryDeviceEntity.class,
                new ApiCallback<QueryDeviceEntity, Object>() {
                    @Override
                    public void onSuccess(QueryDeviceEntity page, String msg) {
                        List<DeviceEntity> devices = new ArrayList<>();
                        // The records are walked in the server's order; an empty page gives an
                        // empty list.
                        for (QueryDeviceEntity.RecordsDTO record : page.getRecords()) {
                            DeviceEntity device = new DeviceEntity();
                            device.setDeviceId(record.getId());
                            device.setUserId(record.getUserId());
                            device.setDeviceName(record.getName());
                            device.setBlueToothNum(record.getBlueToothNum());
                            // enableTimestamp arrives as a string and is parsed as a decimal long
                            // into connectMill; for example, "1500" becomes 1500L.
                            device.setConnectMill(Long.parseLong(record.getEnableTimestamp()));
                            devices.add(device);
                        }
                        callback.response(devices);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        callback.response(new ArrayList<>());
                    }

                    @Override
                    public void onError(String error) {
                        callback.response(new ArrayList<>());
                    }
                });
    }

    /**
     * One page (numbered from 1) of the user's reports.
     */
    public void fetchReportList(String userId, int pageNum, int pageSize, ApiCallback<ReportListEntity, Object> callback) {
        // The page number and size are sent with the user id. For example, pageNum 2 with pageSize
        // 10 asks for reports 11 to 20.
        ApiClient.enqueue(ApiClient.post("report/list", ApiClient.params("userId", userId, "pageNum", pageNum,
                "pageSize", pageSize)), ReportListEntity.class, callback);
    }

    /**
     * The address of the report's PDF file, which is read without the session.
     */
    public void fetchReportUrl(long reportId, ApiCallback<String, Object> callback) {
        // The answer is parsed as a plain String that holds the address.
        ApiClient.enqueue(ApiClient.post("report/url", ApiClient.params("reportId", reportId)), String.class, callback);
    }

    /**
     * One page (numbered from 1) of the user's life events, newest first; a page past the last is
     * empty.
     */
    public void fetchLifeEvents(int pageNum, int pageSize, ApiCallback<LifeEventEntity, Object> callback) {
        // Unlike fetchReportList, no user id is sent. Page 3 with size 20 covers events 41 to 60,
        // counted from the newest.
        ApiClient.enqueue(ApiClient.post("record/page", ApiClient.params("pageNum", pageNum, "pageSize", pageSize)),
                LifeEventEntity.class, callback);
    }
}
