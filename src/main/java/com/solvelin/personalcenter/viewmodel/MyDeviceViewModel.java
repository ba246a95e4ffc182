/*
 * Loads the current user's device list from the repository and publishes it in devices for
 * observers. An empty response leaves devices unchanged, so observers keep whatever list they had
 * before.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.Device.DeviceEntity;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ObservableValue;
import unnamed.PersonalRepository;
import unnamed.ResponseCallback;
import unnamed.UserManager;

public class MyDeviceViewModel extends BaseViewModel<PersonalRepository> {

    public ObservableValue<List<DeviceEntity>> devices = new ObservableValue<>();

    public MyDeviceViewModel(Application application) {
        super(application);
    }

    @Override
    public PersonalRepository createModel() {
        return new PersonalRepository(this);
    }

    /**
     * Skips the request entirely when no model exists yet. The request is keyed by the user id
     * from UserManager.
     */
    public void loadDevices() {
        if (model != null) {
            model.fetchDevices(UserManager.getUserId(), new ResponseCallback<List<DeviceEntity>>() {

                @Override
                public void response(List<DeviceEntity> response) {
                    // Returning here means an empty response never clears a list that was already
                    // published.
                    if (CollectionUtils.isEmpty(response)) {
                        return;
                    }
                    MyDeviceViewModel.this.devices.setValue(response);
                }
            });
        }
    }

}
