/*
 * View model for the launcher's main screen that asks its AppModel for data as soon as it is
 * created. onCreate calls requestData, whose success, failure and error callbacks have empty
 * bodies. loadClocks fetches the clock list through the model and hands the response to
 * scheduleClockAlarms.
 */
package com.solvelin.launcher.viewmodel;

import android.app.Application;
import android.content.Context;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.clcok.ClockEntity;

import java.util.List;

import unnamed.AppModel;
import unnamed.CollectionUtils;
import unnamed.ApiCallback;
import unnamed.ResponseCallback;

public class MainViewModel extends BaseViewModel<AppModel> {

    public MainViewModel(Application application) {
        super(application);
    }

    @Override
    public AppModel createModel() {
        return new AppModel(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A fetch is issued every time onCreate runs.
        requestData();
    }

    public void requestData() {
        model.fetchData(new ApiCallback<Object, Object>() {
            @Override
            public void onSuccess(Object data, String desc) {

            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void loadClocks(final Context context) throws Exception {
        model.fetchClocks(new ResponseCallback<List<ClockEntity>>() {
            @Override
            public void response(List<ClockEntity> response) {
                // The response goes to scheduleClockAlarms as received, with no null or empty check
                // at this level.
                CollectionUtils.scheduleClockAlarms(response);
            }
        });
    }
}
