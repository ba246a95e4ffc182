/*
 * Groups the data calls of the monitoring screens behind one object. Record and device lookups run
 * against the local database and answer through a ResponseCallback. Profile reads and record
 * uploads go to the server through ApiClient and answer through an ApiCallback. No state is kept
 * between calls, so they can come in any order. Each result goes only to the callback passed with
 * that call.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.database.DbTaskHelper;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceRepository;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.BatchActionData;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.common.net.ApiClient;

import java.util.List;

/**
 * Data of the monitoring screens: life-event records and the user's device from the database,
 * the profile and record uploads through the server.
 */
public class BsMonitoringModel extends BaseModel {

    /**
     * The view model is taken but neither stored nor used, so passing null here changes nothing.
     */
    public BsMonitoringModel(BaseViewModel viewModel) {
    }

    /**
     * The user's records that start between start and end, on the main thread.
     */
    public void queryActionRecords(String userId, long start, long end, ResponseCallback<List<ActionRecordEntity>> callback) {
        // The DAO builds the query and DbTaskHelper runs it, handing the list to the callback;
        // userId is passed as given, with no check for null or blank.
        DbTaskHelper.execute(AppDatabase.getInstance().actionRecordDao().queryActionRecords(userId, start, end), callback);
    }

    /**
     * The logged-in user's records of the type that start between start and end, on the main
     * thread.
     */
    public void queryActionRecords(long start, long end, int type, ResponseCallback<List<ActionRecordEntity>> callback) {
        // The range is the same as the overload above, narrowed to one record type. The user id is
        // read from UserManager when the call is made, not when the model is built.
        DbTaskHelper.execute(AppDatabase.getInstance().actionRecordDao().queryActionRecords(UserManager.getUserId(), start, end, type), callback);
    }

    /**
     * The user's most recently connected device, null without one.
     */
    public void queryDevice(String userId, ResponseCallback<DeviceEntity> callback) {
        DeviceRepository.getInstance().queryUserLatestDevice(userId, callback);
    }

    /**
     * The logged-in user's saved profile (null before one is saved).
     *
     * @param showLoading unused: the screens load the profile quietly
     */
    public void getPersonalInfo(boolean showLoading, ApiCallback<PersonalInfoEntity, Object> callback) {
        // Nothing is cached here, so every call issues a new request and the callback gets the
        // parsed PersonalInfoEntity.
        ApiClient.enqueue(ApiClient.get("user/profile"), PersonalInfoEntity.class, callback);
    }

    /**
     * Uploads a life-event record of the given device; the answer's data is the server's id of it.
     *
     * @param reload unused: the screens show the stored record whatever the answer
     */
    public void uploadActionRecord(ActionRecordEntity entity, String deviceId, boolean reload, ApiCallback<String, Object> callback) {
        // Gson turns the entity's fields into the JSON body. A null entity becomes a JsonNull, and
        // getAsJsonObject then throws IllegalStateException before any request is queued.
        JsonObject body = new Gson().toJsonTree(entity).getAsJsonObject();
        // addProperty replaces any deviceId the entity already serialized, so the argument always
        // wins.
        body.addProperty("deviceId", deviceId);
        ApiClient.enqueue(ApiClient.post("record/add", body), String.class, callback);
    }

    /**
     * Uploads the actions of one record (medicines or insulins taken at one time); the server
     * keeps each as a life event of the user's.
     */
    public void uploadBatch(String userId, BatchActionData batch, ApiCallback<String, Object> callback) {
        JsonObject body = new Gson().toJsonTree(batch).getAsJsonObject();
        // userId is added after serializing, in the same way, and replaces any userId field of the
        // batch.
        body.addProperty("userId", userId);
        ApiClient.enqueue(ApiClient.post("record/batch", body), String.class, callback);
    }
}
