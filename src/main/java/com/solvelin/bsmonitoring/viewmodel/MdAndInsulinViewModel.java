/*
 * Saves one medication or insulin entry that covers several drugs at once. saveActions turns the
 * drug list into BatchActionData rows and stores a single ActionRecordEntity holding them as JSON
 * in the local database. It then broadcasts the entity and uploads the batch through
 * BsMonitoringModel; a successful upload stores the entity again through ActionRecordRepository
 * with its upload flag set to 1. recordTime, set to now in onCreate or later through
 * setRecordTime, is the start time of both the batch and the entity.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.bsmonitoring.entity.DrugEntity;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;
import com.solvelin.common.entity.actionRecord.ActionRecordRepository;
import com.solvelin.common.entity.actionRecord.BatchActionData;

import java.util.ArrayList;
import java.util.List;

import unnamed.BsMonitoringModel;
import unnamed.BroadcastSender;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;
import androidx.databinding.ObservableField;
import unnamed.R;
import unnamed.ApiCallback;
import unnamed.UserManager;
import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MdAndInsulinViewModel extends BaseViewModel<BsMonitoringModel> {

    public ObservableField<String> nameInput = new ObservableField<>("");
    public ObservableField<String> doseInput = new ObservableField<>("");
    public ObservableField<String> unitInput = new ObservableField<>("");
    public ObservableField<String> timeLabel = new ObservableField<>("");
    /**
     * Shared by every drug row in the batch that saveActions builds.
     */
    public ObservableField<String> eventType = new ObservableField<>("");
    public ObservableField<String> remarkInput = new ObservableField<>("");

    public long recordTime;

    public MdAndInsulinViewModel(Application application) {
        super(application);
    }

    public void saveActions(Context context, int type, List<DrugEntity> drugEntityList) {
        List<BatchActionData.ActionData> actionDataList = new ArrayList<>();
        // One ActionData per drug, in list order. An empty list still produces a batch with no
        // rows, and that batch is stored and uploaded.
        for (int i = 0; i < drugEntityList.size(); i++) {
            DrugEntity drugEntity = drugEntityList.get(i);
            String drugName = drugEntity.getDrugName();
            String drugDose = drugEntity.getDrugDose();
            String drugUnit = drugEntity.getDrugUnit();
            BatchActionData.ActionData actionData = new BatchActionData.ActionData();
            // The drug name goes into eventDetail and the dose into eventConsume.
            actionData.setEventDetail(drugName);
            actionData.setEventConsume(drugDose);
            actionData.setEventType(eventType.get());
            actionData.setUnit(drugUnit);
            actionDataList.add(actionData);
        }
        BatchActionData batchActionData = new BatchActionData();
        batchActionData.setType(type);
        batchActionData.setActionDataList(actionDataList);
        // Formatting and parsing back drops seconds and milliseconds, so the batch start is
        // recordTime rounded down to the minute; for example, 10:15:42.300 becomes 10:15:00.000.
        // The entity below keeps the exact recordTime.
        String startTime = TimeUtils.millis2String(recordTime, "yyyy/MM/dd HH:mm");
        batchActionData.setActionStartTime(TimeUtils.string2Millis(startTime, "yyyy/MM/dd HH:mm"));
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        // Null when no device is current; the batch is sent with it anyway.
        String deviceId = device == null ? null : device.getDeviceId();
        batchActionData.setDeviceId(deviceId);
        String userId = UserManager.getUserId();

        ActionRecordEntity recordEntity = new ActionRecordEntity();
        recordEntity.setBatchActionData(GsonUtils.toJson(actionDataList));
        // Only the MEDICATIONS type gets the medications name; any other type value gets the
        // insulin name.
        if (type == ActionRecordEnum.MEDICATIONS.getType()) {
            recordEntity.setName(ActionRecordEnum.MEDICATIONS.getName());
        } else {
            recordEntity.setName(ActionRecordEnum.INSULIN.getName());
        }
        recordEntity.setType(type);
        recordEntity.setUserId(userId);
        recordEntity.setStartTime(recordTime);
        recordEntity.setBatchActionData(GsonUtils.toJson(actionDataList));
        // Starts at -1; only the upload success callback sets it to 1.
        recordEntity.setUploadService(-1);

        // The broadcast and the upload run on the main thread, and only after the insert
        // completes.
        AppDatabase.getInstance().actionRecordDao().insert(recordEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        BroadcastSender.getInstance(context).send("clock_in_broad_cast", recordEntity);

                        // The upload sends the batch object, not the stored entity; both carry the
                        // same drug rows.
                        model.uploadBatch(userId, batchActionData, new ApiCallback<String, Object>() {
                            @Override
                            public void onSuccess(String response, String message) {
                                recordEntity.setUploadService(1);
                                ActionRecordRepository.getInstance().insert(recordEntity);
                                ToastUtils.showShort(getApplication().getString(R.string.bsmonitoring_success));
                                sendRetry();
                            }

                            // Errors and failures are ignored, so the stored row keeps flag -1 and
                            // no message is shown.
                            @Override
                            public void onError(String message) {

                            }

                            @Override
                            public void onFailure(int code, String error, Object data) {

                            }
                        });
                    }
                });
    }

    @Override
    public BsMonitoringModel createModel() {
        return new BsMonitoringModel(this);
    }

    public void setRecordTime(long time) {
        recordTime = time;
        timeLabel.set(TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setRecordTime(System.currentTimeMillis());
    }
}
