/*
 * Holds settings-screen state: the handset's model name, read once in onCreate, and the status
 * code of the current device, fetched by loadDeviceStatus. deviceName shows the phone model from
 * DeviceUtils, not the glucose device's name, which is used only in the status request.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;

import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.PersonalRepository;
import unnamed.ResponseCallback;

public class SettingViewModel extends BaseViewModel<PersonalRepository> {

    public ObservableField<String> deviceName = new ObservableField<>();

    public ObservableValue<Integer> resultCode = new ObservableValue<>();

    public SettingViewModel(Application application) {
        super(application);

    }

    @Override
    public PersonalRepository createModel() {
        return new PersonalRepository(this);
    }

    /**
     * The status of the current device, or of none when no device is current. The status code is
     * published unchanged, including null.
     */
    public void loadDeviceStatus() {
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        // When no device is current, null is sent as the name instead of failing here, and the
        // repository decides what that request returns.
        model.fetchDeviceStatus(device == null ? null : device.getDeviceName(), new ResponseCallback<Integer>() {

            @Override
            public void response(Integer response) {
                resultCode.setValue(response);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Filled once when the view model is created and not refreshed afterwards.
        deviceName.set(com.blankj.utilcode.util.DeviceUtils.getModel());
    }
}
