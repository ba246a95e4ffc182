/*
 * Collects a finger-stick glucose value, its unit and a time, and publishes them as a FINGER_BLOOD
 * record. onCreate sets the time to now and pre-fills the unit from the user's preference.
 * saveRecord validates the value, stores a numeric value in UserPreferences, broadcasts the record
 * and then calls sendRetry. Nothing is written to the database or uploaded here.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;

import unnamed.BsMonitoringModel;
import unnamed.BroadcastSender;
import unnamed.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.UserPreferences;
import androidx.databinding.ObservableField;
import unnamed.R;
import unnamed.UserManager;

public class FingerBloodRecordViewModel extends BaseViewModel<BsMonitoringModel> {

    public ObservableField<String> timeLabel = new ObservableField<>("");
    public ObservableField<String> valueInput = new ObservableField<>("");
    /**
     * Pre-filled with the user's unit in onCreate and copied into the record's eventConsume.
     */
    public ObservableField<String> consumeInput = new ObservableField<>();

    public boolean isValidInput;
    public long recordTime;

    public FingerBloodRecordViewModel(Application application) {
        super(application);
    }

    /**
     * Accepts anything Float.parseFloat accepts, such as "5.6" or "1e1".
     */
    public final boolean isNumeric(String str) {
        try {
            Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }


    public void saveRecord(View v) {
        String text = valueInput.get();
        // An empty value is allowed and saves a record with an empty detail; only a non-empty,
        // non-numeric value is rejected with a toast.
        if (CollectionUtils.isNotEmpty(text) && !isNumeric(text)) {
            ToastUtils.showShort(getApplication().getString(R.string.bsmonitoring_input_correct_finger_blood_value));
        } else {
            ActionRecordEntity recordEntity = new ActionRecordEntity();
            recordEntity.setType(ActionRecordEnum.FINGER_BLOOD.getType());
            recordEntity.setName(ActionRecordEnum.FINGER_BLOOD.getName());
            recordEntity.setUserId(UserManager.getUserId());
            recordEntity.setStartTime(recordTime);
            if (CollectionUtils.isEmpty(text)) {
                recordEntity.setEventDetail("");
            } else {
                float value = Float.parseFloat(text);
                UserPreferences.getInstance().saveGlucose(UserManager.getUserId(), value, recordTime);
                // The detail is the float's string form, so "05.60" becomes "5.6" and "7" becomes
                // "7.0".
                recordEntity.setEventDetail(value + "");
                // The unit is attached only when a value was entered.
                recordEntity.setEventConsume(consumeInput.get());
            }
            // Broadcast under the same action name that the other record view models use.
            BroadcastSender.getInstance(v.getContext()).send("clock_in_broad_cast", recordEntity);
            sendRetry();
        }
    }

    public void setRecordTime(long time) {
        recordTime = time;
        String date = TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm");
        timeLabel.set(date);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setRecordTime(System.currentTimeMillis());
        consumeInput.set(UserPreferences.getInstance().getUnit(UserManager.getUserId()));
    }
}
