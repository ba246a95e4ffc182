/*
 * Builds and saves a food record. onCreate sets the start time to now and fills the display
 * labels; the screen can change the time through setStartTime and fills detailInput. saveRecord
 * writes the record to the local database on an IO thread, then on the main thread broadcasts it
 * and calls uploadRecord. uploadRecord sends the record to the server through BsMonitoringModel
 * and, on success, stores it again through ActionRecordRepository.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;
import com.solvelin.common.entity.actionRecord.ActionRecordRepository;

import java.util.Date;

import unnamed.BsMonitoringModel;
import unnamed.BroadcastSender;
import com.blankj.utilcode.util.TimeUtils;
import androidx.databinding.ObservableField;
import unnamed.R;
import unnamed.ApiCallback;
import unnamed.UserManager;
import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DietRecordViewModel extends BaseViewModel<BsMonitoringModel> {

    /**
     * Date and time of startTime, in yyyy/MM/dd HH:mm form.
     */
    public ObservableField<String> dateLabel = new ObservableField<>();
    public ObservableField<String> detailInput = new ObservableField<>("");
    public String startClock;
    public String endClock;
    public long startTime;
    /**
     * Date-only text in dateFormat. Only refreshTimeDisplay refreshes it, so setStartTime leaves
     * it holding the earlier date.
     */
    public String dateText;
    public String dateFormat = "dd/MM/yyyy";


    public DietRecordViewModel(Application application) {
        super(application);
    }

    public void saveRecord(Context context) {
        ActionRecordEntity recordEntity = new ActionRecordEntity();
        recordEntity.setEventDetail(detailInput.get());
        recordEntity.setStartTime(startTime);
        recordEntity.setType(ActionRecordEnum.FOOD.getType());
        recordEntity.setName(ActionRecordEnum.FOOD.getName());
        recordEntity.setUserId(UserManager.getUserId());
        // Starts at -1 and is set to 1 only in uploadRecord's success callback.
        recordEntity.setUploadService(-1);

        // The insert runs on the IO scheduler. The broadcast and the upload wait for it to
        // complete and then run on the main thread, so neither happens if the insert fails.
        AppDatabase.getInstance().actionRecordDao().insert(recordEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        BroadcastSender.getInstance(context).send("clock_in_broad_cast", recordEntity);
                        uploadRecord(recordEntity, true);
                    }
                });
    }

    @Override
    public BsMonitoringModel createModel() {
        return new BsMonitoringModel(this);
    }

    public final void refreshTimeDisplay() {
        String date = TimeUtils.millis2String(startTime, "yyyy/MM/dd HH:mm");
        dateLabel.set(date);
        dateText = TimeUtils.millis2String(startTime, dateFormat);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.startClock = UserManager.getStartClock();
        this.endClock = UserManager.getEndClock();
        startTime = System.currentTimeMillis();
        refreshTimeDisplay();
    }

    public void uploadRecord(ActionRecordEntity recordEntity, boolean reload) {
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        // With no current device, the upload is sent with a null device id.
        String deviceId = device == null ? null : device.getDeviceId();

        model.uploadActionRecord(recordEntity, deviceId, reload, new ApiCallback<String, Object>() {
            @Override
            public void onSuccess(String response, String message) {
                ToastUtils.showShort(getApplication().getString(R.string.bsmonitoring_success));
                recordEntity.setUploadService(1);
                // After the server accepts the record, the entity, now with flag 1, is inserted
                // again through the repository.
                ActionRecordRepository.getInstance().insert(recordEntity);
                sendRetry();
            }

            // Errors and failures are ignored: no toast is shown, and the stored row keeps its -1
            // flag.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int code, String error, Object data) {

            }
        });
    }

    /**
     * Only dateLabel is refreshed here; dateText still holds the date from the last
     * refreshTimeDisplay call.
     */
    public void setStartTime(Date date) {
        startTime = date.getTime();
        String dateTime = TimeUtils.millis2String(startTime, "yyyy/MM/dd HH:mm");
        dateLabel.set(dateTime);
    }
}
