/*
 * Backs the password reset screen: the user enters an email, requests a verification code, then
 * submits the code with a new password typed twice. requestVerifyCode and submitNewPassword
 * validate their fields in order and stop at the first failure with a toast, except a password
 * mismatch, which goes to pwdMismatchEvent. navigationEvent carries 1 after a code is sent and 3
 * after the tv_already_existing_account click.
 */
package com.solvelin.login.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.login.ModifyPwdResponseBean;

import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.StringResourceIds;
import unnamed.UserManager;
import unnamed.LoginModel;
import unnamed.ApiCallback;
import com.blankj.utilcode.util.RegexUtils;
import unnamed.ViewIds;
import unnamed.CollectionUtils;

public class ModifyPasswordViewModel extends BaseViewModel<LoginModel> {

    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<String> codeHint = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    public ObservableValue<Integer> navigationEvent = new ObservableValue<>();
    public ObservableField<String> emailHint = new ObservableField<>("");
    public ObservableValue<Boolean> pwdMismatchEvent = new ObservableValue<>();
    public ObservableField<Integer> resetState = new ObservableField<>();

    public ModifyPasswordViewModel(Application application) {
        super(application);
    }

    /**
     * Static forwarder so the anonymous callback can post through showToast, which uses the base
     * message event rather than ToastUtils.
     */
    public static void showMessage(ModifyPasswordViewModel viewModel, String message) {
        viewModel.showToast(message);
    }

    public final void requestVerifyCode() {
        // The email is trimmed first, so surrounding spaces neither make it non-empty nor fail the
        // RegexUtils.isEmail check.
        String email = account.get().trim();
        if (CollectionUtils.isEmpty(email)) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_phone_not_empty));
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_comfirm_email));
            return;
        }
        model.sendVerifyCode(email, 1, new ApiCallback<String, Object>() {
            @Override
            public void onSuccess(String data, String desc) {
                showMessage(ModifyPasswordViewModel.this, getAppContext().getString(StringResourceIds.login_code_code_has_been_sent));
                // The sent message is posted before navigationEvent 1, and navigation only follows
                // a successful send.
                navigationEvent.post(1);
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

    public final void submitNewPassword() {
        // All four inputs are trimmed, so the 8-character rule counts only the inner text; for
        // example "abcdefg " trims to 7 characters and is rejected.
        String email = account.get().trim();
        String code = verifyCode.get().trim();
        String pwd = password.get().trim();
        String confirmPwd = confirmPassword.get().trim();
        if (CollectionUtils.isEmpty(email)) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_phone_not_empty));
            return;
        } else {
            // A malformed email here shows login_phone_not_exsit, a different string from the one
            // requestVerifyCode uses for the same check.
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_phone_not_exsit));
                return;
            }
        }
        if (CollectionUtils.isEmpty(code)) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_code_not_empty));
            return;
        }
        if (CollectionUtils.isEmpty(pwd)) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_pwd_not_empty));
            return;
        } else if (pwd.length() < 8) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_pwd_less_than_eight));
            return;
        }
        if (CollectionUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort(getAppContext().getString(StringResourceIds.login_pwd_again_not_empty));
            return;
        }
        // Both sides are already trimmed, so "pass1234" and "pass1234 " count as equal.
        if (!pwd.equals(confirmPwd)) {
            //两次输入的密码不一致
            pwdMismatchEvent.post(true);
            return;
        }
        model.resetPassword(email, code, pwd, new ApiCallback<ModifyPwdResponseBean, Object>() {
            @Override
            public void onSuccess(ModifyPwdResponseBean data, String desc) {
                // The delayed step runs 1600 ms later on the looper of the thread that delivers
                // onSuccess. It reads resetState at that moment, calling sendRetry when it is 1
                // and logging out otherwise.
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resetState.get() == 1) {
                            sendRetry();
                        } else {
                            UserManager.logout();
                        }

                    }
                }, 1600L);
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

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.tv_get_code) {  //get code
            requestVerifyCode();
        } else if (id == ViewIds.tv_finish) { //finish
            submitNewPassword();
        } else if (id == ViewIds.tv_already_existing_account) { //already existing account
            // This click only posts event 3, and the observer decides what follows.
            navigationEvent.post(3);
        } else if (id == ViewIds.iv_back) {
            // The back icon goes through sendRetry, the same call the delayed reset path makes
            // when resetState is 1.
            sendRetry();
        }
    }

    public final void showToast(String message) {
        getEvents().getMessageEvent().post(message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The model and the code hint are assigned in onCreate, whereas LoginViewModel does both
        // in its constructor.
        model = new LoginModel(this);
        codeHint.set(getAppContext().getString(StringResourceIds.login_get_verification_code_hint));
    }
}
