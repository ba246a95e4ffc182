/*
 * Holds the time for a medication record, defaulting to now with a matching yyyy/MM/dd HH:mm
 * label.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;

import unnamed.BsMonitoringModel;
import com.blankj.utilcode.util.TimeUtils;
import androidx.databinding.ObservableField;

public class MedicationRecordViewModel extends BaseViewModel<BsMonitoringModel> {

    public ObservableField<String> timeLabel = new ObservableField<>("");
    public long recordTime;

    public MedicationRecordViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This first label is overwritten two lines later from the same now value that is stored
        // in recordTime, so after onCreate the label matches recordTime.
        timeLabel.set(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        long now = System.currentTimeMillis();
        recordTime = now;
        timeLabel.set(TimeUtils.millis2String(now, "yyyy/MM/dd HH:mm"));

    }
}
