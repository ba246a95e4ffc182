/*
 * Account-and-password login screen. afterInit subscribes to three view-model events:
 * navigationEvent codes 1 to 6 open the password-change route, go to the main launcher and finish,
 * reset the form, do nothing, start the 60-second code countdown, or reopen registration. A false
 * loadingEvent and any resultEvent show error text and error borders. init secures the window,
 * finishes the launch activity, resets the form and installs listeners that keep the field borders
 * and the login button's look in step with the input. The view model's observable fields (account,
 * password, verifyCode, errorText, codeHint, agreementChecked) are the state shared by these
 * listeners and the layout bindings.
 */
package com.solvelin.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.login.viewmodel.LoginViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import unnamed.CollectionUtils;
import unnamed.DrawableUtils;
import unnamed.LayoutRes;
import unnamed.LoginActivityBinding;
import unnamed.BR;
import unnamed.LoginDrawableIds;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import unnamed.StringResourceIds;
import unnamed.ViewUtils;

@Route(path = "/login/main")
public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginViewModel> {

    public IWXAPI api;
    /**
     * Created in init and started by navigation code 5; onDestroy cancels it so ticks stop writing
     * codeHint after the screen is gone.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return LayoutRes.login_activity_login;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void afterInit() {
        viewModel.navigationEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each code maps to one action; codes outside 1 to 6 are ignored.
                if (integer == 1) {
                    ARouter.getInstance().build("/login/modify/password/main").withInt("type", 1).navigation();
                } else if (integer == 2) {
                    ARouter.getInstance().build("/launch/main").navigation();
                    // Finishing after navigating keeps the login screen from staying beneath the
                    // main screen.
                    finish();
                } else if (integer == 3) {
                    resetLoginForm();
                } else if (integer == 4) {
                    // no action
                } else if (integer == 5) { // count down
                    // The timer is created in init, so this event must not arrive before init has
                    // run.
                    countDownTimer.start();
                } else if (integer == 6) {
                    // Any existing RegisterActivity is finished first, so the route opens a fresh
                    // registration screen instead of stacking on an old one.
                    if (ActivityUtils.isActivityExistsInStack(RegisterActivity.class)) {
                        ActivityUtils.finishActivity(RegisterActivity.class);
                    }
                    ARouter.getInstance().build("/login/register/main").navigation();
                }
            }
        });
        viewModel.loadingEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Only false shows the phone-format error; true is ignored.
                if (!loading) {
                    viewModel.errorText.set(getString(StringResourceIds.login_phone_format_error));
                    applyErrorStroke(binding.accountLayout);
                }
            }
        });
        viewModel.resultEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // Any posted value, true or false, shows the account/password error and marks both
                // fields.
                viewModel.errorText.set(getString(StringResourceIds.login_account_pwd_error));
                applyErrorStroke(binding.accountLayout);
                applyErrorStroke(binding.passwordLayout);
            }
        });
    }

    @Override
    public void init() {
        super.init();
        // FLAG_SECURE blocks screenshots and keeps the window content out of recent-app previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // LogisticsCenter.completion resolves the "/launch/launch" route to its activity class, so
        // that activity can be finished by class and the launch screen leaves the back stack.
        Postcard build = ARouter.getInstance().build("/launch/launch");
        LogisticsCenter.completion(build);
        ActivityUtils.finishActivity((Class) build.getDestination());

        resetLoginForm();

        ViewUtils.keepAboveKeyboard(this, binding.contentView);
        // Runs for 60 s with a 1 s interval; onTick shows whole seconds left by integer division,
        // e.g. 59500 ms remaining shows 59.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                // When the countdown ends, the hint goes back to the get-verification-code text.
                viewModel.codeHint.set(getString(StringResourceIds.login_get_verification_code_hint));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                viewModel.codeHint.set(getString(StringResourceIds.login_code_to_obtain, String.valueOf(millisUntilFinished / 1000)));
            }
        };
        binding.agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the checkbox into agreementChecked so the view model can read the
                // agreement state.
                viewModel.agreementChecked.set(isChecked);
            }
        });

        binding.accountInputLayout.setHintEnabled(false);
        binding.accountInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        binding.passwordInputLayout.setHintEnabled(false);

        binding.accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = viewModel.password.get().trim();
                viewModel.verifyCode.get().trim();
                // Any edit to the account clears the error message.
                viewModel.errorText.set("");

                // The button turns active only when both the account and the trimmed password are
                // non-empty; unlike the password watcher, no minimum password length applies here.
                // Clearing the account also clears the password.
                if (CollectionUtils.isNotEmpty(s)) {
                    applyActiveStroke(binding.accountLayout);
                    if (CollectionUtils.isNotEmpty(password)) {
                        applyActiveSolid(binding.loginButton);
                    } else {
                        applyLightSolid(binding.loginButton);
                    }
                } else {
                    applyLightSolid(binding.loginButton);
                    viewModel.password.set("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.accountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String s = viewModel.account.get();
                if (hasFocus) {
                    viewModel.errorText.set("");
                    applyActiveStroke(binding.accountLayout);
                } else {
                    // On leaving the field, a non-empty account shorter than 8 characters after
                    // trimming is flagged; for example, "1234567" shows the phone-format error,
                    // while an empty or 8+ character account gets the neutral border.
                    if (CollectionUtils.isNotEmpty(s) && s.trim().length() < 8) {
                        viewModel.errorText.set(getString(StringResourceIds.login_phone_format_error));
                        applyErrorStroke(binding.accountLayout);
                    } else {
                        viewModel.errorText.set("");
                        applyNeutralStroke(binding.accountLayout);
                    }
                }
            }
        });

        binding.passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    applyActiveStroke(binding.passwordLayout);
                } else {
                    applyNeutralStroke(binding.passwordLayout);
                }
            }
        });

        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is active only with a non-empty account and a password of at least 8
                // characters; for example, a 7-character password leaves it with the light
                // background.
                String account = viewModel.account.get();
                String pwd = viewModel.password.get();
                if (CollectionUtils.isNotEmpty(account)
                        && CollectionUtils.isNotEmpty(pwd) && pwd.length() >= 8) {
                    applyActiveSolid(binding.loginButton);
                } else {
                    applyLightSolid(binding.loginButton);
                }
            }
        });
    }

    /**
     * Restores the account/password form: unchecks the agreement, resets the account border, sets
     * the title, subtitle and hint texts, shows the password rows, and clears the error text and
     * verifyCode. It is called from init and for navigation code 3.
     */
    public final void resetLoginForm() {
        // During init the checkbox listener isn't installed yet, so agreementChecked isn't updated
        // here; for navigation code 3 the listener fires and sets it false.
        binding.agreementCheckBox.setChecked(false);
        applyNeutralStroke(binding.accountLayout);

        binding.titleText.setText(getString(StringResourceIds.login_account_pwd_login));
        binding.subtitleText.setText(getString(StringResourceIds.login_log_in_using_your_registered_account));
        binding.accountEdit.setHint(getString(StringResourceIds.login_input_email_hint));
        binding.passwordLayout.setVisibility(View.VISIBLE);
        binding.passwordOptions.setVisibility(View.VISIBLE);

        viewModel.errorText.set("");
        viewModel.verifyCode.set("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countDownTimer is null if init never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The five apply* helpers only swap the background drawable and hold no state, so the last
     * call made on a view decides its look.
     */
    public final void applyActiveStroke(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, LoginDrawableIds.login_radius22_00c3c2_stroke_shape));
    }

    public final void applyActiveSolid(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, LoginDrawableIds.login_radius22_00c3c2_solid_shape));
    }

    public final void applyLightSolid(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, LoginDrawableIds.login_radius22_b2eded_solid_shape));
    }

    public final void applyNeutralStroke(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, LoginDrawableIds.login_radius22_cccccc_stroke_shape));
    }

    public final void applyErrorStroke(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, LoginDrawableIds.login_radius22_ff5050_stroke_shape));
    }
}
