/*
 * Runs a password-reset form with account, verification code, password and confirm fields. init
 * pushes the injected type into the view model, builds a 60-second resend timer, and attaches
 * watchers to the fields. Those watchers toggle the get-code button, swap field borders on focus
 * and restyle the submit button. afterInit listens for two view model events: a navigation value
 * of 1 starts the timer, and a password mismatch shows a hint and error borders. The timer must
 * exist before a navigation value of 1 arrives, or start() fails on null.
 */
package com.solvelin.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputLayout;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.login.viewmodel.ModifyPasswordViewModel;

import unnamed.BR;
import unnamed.CollectionUtils;
import unnamed.ColorRes;
import unnamed.DrawableRes;
import unnamed.DrawableUtils;
import unnamed.LayoutRes;
import unnamed.ModifyPasswordBinding;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringResourceIds;
import unnamed.ViewUtils;

@Route(path = "/login/modify/password/main")
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordBinding, ModifyPasswordViewModel> {

    /**
     * Filled by the generated injector from the "type" extra and handed to resetState in init.
     */
    @Autowired(name = "type")
    public int type;

    /**
     * Created in init, started when navigationEvent emits 1, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return LayoutRes.login_activity_modify_password;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void afterInit() {
        // Only the value 1 acts and every other value is ignored. The value must not be null,
        // because comparing it with 1 unboxes it.
        viewModel.navigationEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer next) {
                if (next == 1) {
                    countDownTimer.start();
                }
            }
        });
        // A mismatch sets the hint text and red borders on both password layouts. Editing the
        // confirm field later clears the hint but not the borders. The borders change again only
        // when focus leaves or enters those fields.
        viewModel.pwdMismatchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean mismatch) {
                if (mismatch) {
                    viewModel.emailHint.set(getString(StringResourceIds.login_pwd_different));
                    showErrorField(binding.layoutPassword);
                    showErrorField(binding.layoutConfirmPassword);
                }
            }
        });
    }

    @Override
    public void init() {
        super.init();
        // Must come before the next line, or resetState gets the field default of 0 instead of the
        // extra.
        ARouter.getInstance().inject(this);
        viewModel.resetState.set(type);
        binding.tvTitle.setText(getString(StringResourceIds.login_reset_password));
        binding.tilAccount.setHintEnabled(false);
        binding.tilAccount.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        binding.tilPassword.setHintEnabled(false);
        binding.tilConfirmPassword.setHintEnabled(false);
        // Starts unclickable and greyed out. The account watcher enables it once the account field
        // has text.
        disableGetCodeButton();
        ViewUtils.matchStatusBarColor(binding.titleBar);
        // 60-second countdown before the verification code can be requested again
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 42,700 ms left shows "42" and
                // 999 ms shows "0".
                viewModel.codeHint.set(getString(StringResourceIds.login_code_to_obtain, String.valueOf(millisUntilFinished / 1000)));
                // Reapplied on every tick because the account watcher can make the button
                // clickable again mid-countdown. Any such change lasts at most about a second.
                binding.tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                viewModel.codeHint.set(getString(StringResourceIds.login_get_verification_code_hint));
                // Restores clickability only if the account field has text. The text colour is
                // left as the watchers last set it.
                binding.tvGetCode.setClickable(CollectionUtils.isNotEmpty(binding.etAccount.getText()));
            }
        };
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Decides both clickability and colour from emptiness alone, whether or not a
                // countdown is running.
                if (CollectionUtils.isEmpty(s)) {
                    disableGetCodeButton();
                } else {
                    enableGetCodeButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the four field watchers re-checks the submit button after every edit.
                refreshSubmitButton();
            }
        });
        // Each of the four fields swaps its layout between the focused and unfocused stroke
        // drawables. This also replaces any error border set by a mismatch.
        binding.etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusField(binding.layoutAccount);
                } else {
                    unfocusField(binding.layoutAccount);
                }
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
        binding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusField(binding.layoutCode);
                } else {
                    unfocusField(binding.layoutCode);
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
        binding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusField(binding.layoutPassword);
                } else {
                    unfocusField(binding.layoutPassword);
                }
            }
        });
        binding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the confirm field clears the mismatch hint set in afterInit.
                viewModel.emailHint.set("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
        binding.etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusField(binding.layoutConfirmPassword);
                } else {
                    unfocusField(binding.layoutConfirmPassword);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before init has built the timer. Cancelling stops
        // pending ticks from touching the view model and binding after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void disableGetCodeButton() {
        binding.tvGetCode.setClickable(false);
        binding.tvGetCode.setTextColor(DrawableUtils.getColor(this, ColorRes.color_cccccc));
    }

    private void enableGetCodeButton() {
        binding.tvGetCode.setClickable(true);
        binding.tvGetCode.setTextColor(DrawableUtils.getColor(this, ColorRes.color_00D5B8));
    }

    private void focusField(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, DrawableRes.login_radius22_00c3c2_stroke_shape));
    }

    private void unfocusField(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, DrawableRes.login_radius22_cccccc_stroke_shape));
    }

    /**
     * The error border lasts only until the next focus change on that field.
     */
    private void showErrorField(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, DrawableRes.login_radius22_ff5050_stroke_shape));
    }

    /**
     * Reads the view model's fields, not the EditText text, so each get() must return a non-null
     * string. Trimming makes whitespace count as empty: an account of "  " becomes "" and keeps
     * the inactive look. Only the background changes here, and the button's clickability is not
     * touched.
     */
    private void refreshSubmitButton() {
        String phoneOrEmail = viewModel.account.get().trim();
        String code = viewModel.verifyCode.get().trim();
        String pwd = viewModel.password.get().trim();
        String rePwd = viewModel.confirmPassword.get().trim();
        if (CollectionUtils.isNotEmpty(phoneOrEmail)
                && CollectionUtils.isNotEmpty(code) && CollectionUtils.isNotEmpty(pwd) && CollectionUtils.isNotEmpty(rePwd)) {
            // All four trimmed values are non-empty only in this branch.
            setSubmitActiveBackground(binding.btnSubmit);
        } else {
            setSubmitInactiveBackground(binding.btnSubmit);
        }
    }

    private void setSubmitActiveBackground(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, DrawableRes.login_radius22_00c3c2_solid_shape));
    }

    private void setSubmitInactiveBackground(View view) {
        view.setBackground(DrawableUtils.getDrawable(this, DrawableRes.login_radius22_b2eded_solid_shape));
    }

}
