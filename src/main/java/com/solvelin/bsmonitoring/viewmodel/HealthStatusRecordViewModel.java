/*
 * Records a physical-state note with a time as a PHYSICAL_STATE record, published by a broadcast
 * followed by sendRetry. onCreate sets the time to now; setRecordTime replaces it with a picked
 * Date and relabels it.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.view.View;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BsMonitoringModel;
import unnamed.BroadcastSender;
import com.blankj.utilcode.util.TimeUtils;
import androidx.databinding.ObservableField;
import unnamed.UserManager;

public class HealthStatusRecordViewModel extends BaseViewModel<BsMonitoringModel> {
    public ObservableField<String> timeLabel = new ObservableField<>();

    /**
     * A plain field, not observable: the caller must set it before saveRecord, or the record's
     * detail is null.
     */
    public String statusNote;
    public long recordTime;

    /**
     * Formats the label for dates set through setRecordTime; the first label in onCreate is built
     * with TimeUtils and slashes instead.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public HealthStatusRecordViewModel(Application application) {
        super(application);
    }

    @Override
    public BsMonitoringModel createModel() {
        return new BsMonitoringModel(this);
    }

    public void saveRecord(View v) {
        ActionRecordEntity recordEntity = new ActionRecordEntity();
        recordEntity.setType(ActionRecordEnum.PHYSICAL_STATE.getType());
        recordEntity.setName(ActionRecordEnum.PHYSICAL_STATE.getName());
        recordEntity.setUserId(UserManager.getUserId());
        recordEntity.setStartTime(recordTime);
        recordEntity.setEventDetail(statusNote);
        // Nothing is written to the database or uploaded here; the record leaves only through this
        // broadcast.
        BroadcastSender.getInstance(v.getContext()).send("clock_in_broad_cast", recordEntity);
        sendRetry();
    }

    public void setRecordTime(Date date) {
        recordTime = date.getTime();
        timeLabel.set(dateTimeFormat.format(date));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recordTime = System.currentTimeMillis();
        timeLabel.set(TimeUtils.millis2String(recordTime, "yyyy/MM/dd HH:mm"));
    }
}
