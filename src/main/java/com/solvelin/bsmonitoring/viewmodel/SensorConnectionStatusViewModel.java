/*
 * A view model with no state or actions of its own. onCreate only defers to BaseViewModel, and
 * unlike the other view models here it does not override createModel.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;

import unnamed.BsMonitoringModel;

public class SensorConnectionStatusViewModel extends BaseViewModel<BsMonitoringModel> {

    public SensorConnectionStatusViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
