/*
 * Handles account registration and then logs the new user straight in. submitRegistration
 * validates the email, account, password and confirmation; registerAccount sends them with the
 * country code of RegisterActivity.selectedCountry; on success loginAccount logs in with the same
 * account and password. The returned token is saved and passed to loadUserInfo, which saves the
 * user info and starts DeviceManager, posting navigationEvent 2 once it reports init complete.
 * Event 3 follows the tv_already_existing_account click.
 */
package com.solvelin.login.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.login.RegisterActivity;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import com.blankj.utilcode.util.RegexUtils;
import unnamed.LoginModel;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.StringResourceIds;
import unnamed.UserManager;
import unnamed.ViewIds;

public class RegisterViewModel extends BaseViewModel<LoginModel> {
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    public ObservableValue<Integer> navigationEvent = new ObservableValue<>();
    public ObservableBoolean agreementChecked = new ObservableBoolean();

    public RegisterViewModel(Application application) {
        super(application);
    }

    public final void submitRegistration() {
        String email = this.email.get();
        String account = this.account.get();
        String password = this.password.get();
        String confirmPassword = this.confirmPassword.get();

        // Checks run in field order and stop at the first failure with a long toast; values are
        // not trimmed, so spaces count toward the lengths.
        if (CollectionUtils.isEmpty(email) || !RegexUtils.isEmail(email)) {
            ToastUtils.showLong(getAppContext().getString(StringResourceIds.login_comfirm_email));
            return;
        }
        // Account and password each need at least 8 characters: "abcdefgh" passes, "abcdefg"
        // fails.
        if (CollectionUtils.isEmpty(account) || account.length() < 8) {
            ToastUtils.showLong(getAppContext().getString(StringResourceIds.login_account_tips));
            return;
        }
        if (CollectionUtils.isEmpty(password) || password.length() < 8) {
            ToastUtils.showLong(getAppContext().getString(StringResourceIds.login_pwd_tips));
            return;
        }
        // A missing confirmation and a mismatch share one message, and the comparison only happens
        // after the password has passed its own length check.
        if (CollectionUtils.isEmpty(confirmPassword) || !password.equals(confirmPassword)) {
            ToastUtils.showLong(getAppContext().getString(StringResourceIds.login_pwd_different));
            return;
        }
        registerAccount(email, password, account);
    }

    public final void registerAccount(String email, String password, String account) {
        // RegisterActivity.selectedCountry must be set before submission, because its country code
        // is read here for the request.
        model.register(email, password, account, RegisterActivity.selectedCountry.getCountryCode(), new ApiCallback<String, Object>() {
            @Override
            public void onSuccess(String data, String desc) {
                // Login uses the account name, not the email, together with the password just
                // registered.
                startLogin(RegisterViewModel.this, account, password);
            }

            @Override
            public void onError(String error) {
                postError(error);
            }

            @Override
            public void onFailure(int errorCode, String error, Object data) {
                postError(error);
            }
        });
    }

    public static void startLogin(RegisterViewModel viewModel, String account, String password) {
        viewModel.loginAccount(account, password);
    }

    public static void fetchUserInfo(RegisterViewModel viewModel, String token) {
        viewModel.loadUserInfo(token);
    }

    public final void loadUserInfo(String token) {
        model.getUserInfo(token, new ApiCallback<UserInfoBean, Object>() {
            @Override
            public void onSuccess(UserInfoBean data, String desc) {
                UserManager.saveUserInfo(data);
                // Unlike the login screen's path, this step neither calls UserManager.onLoggedIn
                // nor syncs the server device list; it only waits for DeviceManager to finish
                // before posting event 2.
                DeviceManager.getInstance().init(data.getUserId(), new DeviceManager.DeviceInitListener() {
                    @Override
                    public void initComplete(DeviceEntity deviceEntity) {
                        navigationEvent.post(2);
                    }
                });
            }

            @Override
            public void onError(String error) {
                postError(error);
            }

            @Override
            public void onFailure(int errorCode, String error, Object data) {
                postError(error);
            }
        });
    }

    public final void loginAccount(String account, String password) {
        model.login(account, password, new ApiCallback<LoginBean, Object>() {
            @Override
            public void onSuccess(LoginBean data, String desc) {
                //保存当前的登陆状态
                UserManager.saveLoginInfo(data);
                //拿到token后，下拉用户信息
                fetchUserInfo(RegisterViewModel.this, data.getAccess_token());
            }

            @Override
            public void onError(String error) {
                // Login errors after registration appear as a short toast, whereas registration
                // and user-info errors go through postError.
                ToastUtils.showShort(error);
            }

            @Override
            public void onFailure(int errorCode, String error, Object data) {
                ToastUtils.showShort(error);
            }
        });

    }

    @Override
    public LoginModel createModel() {
        // The model is supplied through this createModel override rather than assigned in the
        // constructor or onCreate.
        return new LoginModel(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.tv_register) {
            submitRegistration();
        } else if (id == ViewIds.tv_already_existing_account) {
            navigationEvent.post(3);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
