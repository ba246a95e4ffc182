/*
 * Drives the password login screen and the setup that follows a successful login. login checks the
 * fields and the agreement box, then calls the model; on success the token is stored, user info is
 * fetched with it, and initDeviceManager then marks the user logged in, starts DeviceManager and
 * merges the server's device list into DeviceRepository. The screen observes navigationEvent (1
 * after the tv_forget_pwd click, 2 once DeviceManager reports init complete), errorText for inline
 * errors and the base message event for the rest. The static helpers only forward to instance
 * methods.
 */
package com.solvelin.login.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.Device.DeviceRepository;
import com.solvelin.common.entity.QueryDeviceEntity;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.UserInfoBean;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.LoginModel;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.ResponseCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringResourceIds;
import unnamed.UserManager;
import unnamed.ViewIds;

public class LoginViewModel extends BaseViewModel<LoginModel> {
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<String> codeHint = new ObservableField<>("");
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableValue<Integer> navigationEvent = new ObservableValue<>();
    public ObservableBoolean agreementChecked = new ObservableBoolean();
    public ObservableValue<Boolean> loadingEvent = new ObservableValue<>();
    public ObservableValue<Boolean> resultEvent = new ObservableValue<>();

    public LoginViewModel(Application application) {
        super(application);
        // The model is assigned directly in the constructor, before any click can reach login.
        model = new LoginModel(this);
        codeHint.set(getAppContext().getString(StringResourceIds.login_get_verification_code_hint));
    }

    public final void login() {
        String account = this.account.get();
        String password = this.password.get();
        // An empty account ends the attempt silently, while an empty or short password shows a
        // toast; inputs are not trimmed, so spaces count toward the 8-character minimum.
        if (CollectionUtils.isEmpty(account)) {
            return;
        }
        if (CollectionUtils.isEmpty(password)) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_pwd_not_empty));
            return;
        } else if (password.length() < 8) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_pwd_less_than_eight));
            return;
        }
        // The agreement check comes last, so field errors are reported first, and this message
        // goes through the message event rather than a toast.
        if (!agreementChecked.get()) {
            showMessage(getAppContext().getString(StringResourceIds.login_select_and_agree_agreement));
            return;
        }
        model.login(account, password, new ApiCallback<LoginBean, Object>() {
            @Override
            public void onSuccess(LoginBean data, String desc) {
                // A null body ends here: no login info is saved and no user info is requested.
                if (data == null) {
                    return;
                }
                UserManager.saveLoginInfo(data);
                //保存用户信息
                fetchUserInfo(LoginViewModel.this, data.getAccess_token());
                getAppContext().getString(StringResourceIds.login_in);
            }

            @Override
            public void onError(String error) {
                showErrorToast(LoginViewModel.this, error);
            }

            @Override
            public void onFailure(int errorCode, String error, Object data) {
                // Error code 703 is shown inline through errorText; every other failure goes to
                // showErrorToast.
                if (errorCode == 703) {
                    errorText.set(error);
                    return;
                }
                showErrorToast(LoginViewModel.this, error);
            }
        });
    }

    /**
     * Despite the toast name, this posts to the base message event through showMessage.
     */
    public static void showErrorToast(LoginViewModel viewModel, String errorMsg) {
        viewModel.showMessage(errorMsg);
    }

    public static void fetchUserInfo(LoginViewModel viewModel, String token) {
        viewModel.requestUserInfo(token);
    }

    /**
     * Merges the server device list for userId into the local repository in one of two ways: if
     * the local list is empty, every server record is inserted as a new DeviceEntity; otherwise
     * only same-named local devices are touched. A null or empty server response leaves the local
     * store unchanged.
     */
    public final void syncUserDevices(String userId) {
        model.queryDevices(new ApiCallback<QueryDeviceEntity, Object>() {
            @Override
            public void onSuccess(QueryDeviceEntity data, String desc) {
                if (data == null) {
                    return;
                }
                List<QueryDeviceEntity.RecordsDTO> records = data.getRecords();
                if (CollectionUtils.isNotEmptyCollection(records)) {
                    //设备不为空
                    DeviceRepository.getInstance().queryUserAllDevice(userId, new ResponseCallback<List<DeviceEntity>>() {
                        @Override
                        public void response(List<DeviceEntity> data) {
                            if (CollectionUtils.isEmptyCollection(data)) {
                                //本地设备为空，直接加入的
                                for (QueryDeviceEntity.RecordsDTO recordsDTO : records) {
                                    DeviceEntity deviceEntity = new DeviceEntity();
                                    deviceEntity.setDeviceName(recordsDTO.getName());
                                    deviceEntity.setMacAddress(recordsDTO.getMacAddress());
                                    deviceEntity.setAlgorithmVersion(recordsDTO.getAlgorithmVersion());
                                    deviceEntity.setDeviceStatus(recordsDTO.getStatus());
                                    deviceEntity.setBlueToothNum(recordsDTO.getBlueToothNum());
                                    deviceEntity.setUserId(recordsDTO.getUserId());
                                    deviceEntity.setDeviceId(recordsDTO.getId());
                                    // The enable timestamp is parsed as a long only when
                                    // non-empty, so records without one leave firstBsMill unset.
                                    if (CollectionUtils.isNotEmpty(recordsDTO.getEnableTimestamp())) {
                                        deviceEntity.setFirstBsMill(Long.parseLong(recordsDTO.getEnableTimestamp()));
                                    }
                                    DeviceRepository.getInstance().insert(deviceEntity);
                                }
                            } else {
                                // Each server record is compared with every local device by name,
                                // so the work is records times local devices, and server records
                                // with no same-named local device are not inserted in this branch.
                                // For example, server names A and B against local A only update A.
                                for (int i = 0; i < records.size(); i++) {
                                    QueryDeviceEntity.RecordsDTO recordsDTO = records.get(i);
                                    for (DeviceEntity deviceEntity : data) {
                                        if (recordsDTO.getName().equals(deviceEntity.getDeviceName())) {
                                            // An empty server algorithm version keeps the local
                                            // value and skips the update write.
                                            if (CollectionUtils.isNotEmpty(recordsDTO.getAlgorithmVersion())) {
                                                deviceEntity.setAlgorithmVersion(recordsDTO.getAlgorithmVersion());
                                                DeviceRepository.getInstance().update(deviceEntity);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

                }
            }

            // Both failure callbacks are empty, so a failed device query leaves local data as it
            // was and shows nothing.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int errorCode, String error, Object data) {

            }
        });
    }

    public final void requestUserInfo(String accessToken) {
        model.getUserInfo(accessToken, new ApiCallback<UserInfoBean, Object>() {
            @Override
            public void onSuccess(UserInfoBean data, String desc) {
                // User info is saved before any null check; device setup runs only when both the
                // response and its nested user info exist, and it takes the id from
                // data.getUserId().
                UserManager.saveUserInfo(data);
                if (data != null && data.getUserInfo() != null) {
                    initDevices(LoginViewModel.this, data.getUserId());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onFailure(int errorCode, String error, Object data) {
                ToastUtils.showShort(error);
            }
        });
    }

    public static void initDevices(LoginViewModel viewModel, String userId) {
        viewModel.initDeviceManager(userId);
    }

    /**
     * onLoggedIn runs before DeviceManager.init, and syncUserDevices starts right after init is
     * called without waiting for initComplete, so navigation event 2 and the device sync proceed
     * independently.
     */
    public final void initDeviceManager(String userId) {
        UserManager.onLoggedIn();
        DeviceManager.getInstance().init(userId, new DeviceManager.DeviceInitListener() {
            @Override
            public void initComplete(DeviceEntity deviceEntity) {
                navigationEvent.post(2);
            }
        });
        syncUserDevices(userId);

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.tv_forget_pwd) {
            navigationEvent.post(1);
        } else if (id == ViewIds.tv_login) {
            login();
        } else if (id == ViewIds.tv_register) {
            // Registration is opened directly through ARouter by path, not through
            // navigationEvent.
            ARouter.getInstance().build("/login/register/main").navigation();
        }
    }

    public final void showMessage(String message) {
        getEvents().getMessageEvent().post(message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
