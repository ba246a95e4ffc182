package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;

import unnamed.BaseViewModelModel;
import unnamed.DateFormatter;
import androidx.databinding.ObservableField;

public class MedicationRecordViewModel extends BaseViewModel<BaseViewModelModel> {

    public ObservableField<String> timeLabel = new ObservableField<>("");
    public long recordTime;

    public MedicationRecordViewModel(Application application) {
        super(application);
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String currentTime = DateFormatter.format(System.currentTimeMillis(), "yyyy/MM/dd HH:mm");
        timeLabel.set(currentTime);
        // The clock is read a second time here, and the label is set again from this value so it
        // matches recordTime exactly.
        long currentTime_long = System.currentTimeMillis();
        recordTime = currentTime_long;
        timeLabel.set(DateFormatter.format(currentTime_long, "yyyy/MM/dd HH:mm"));

    }
}
