/*
 * Settings screen for blood-glucose alarm parameters, opened by its route path and backed by
 * BsParamViewModel as the shared state. afterInit subscribes to two view-model events:
 * switchEnabledEvent sets the alarm switch and settings panel, and pickerSelectionEvent value 1
 * opens the alarm voice screen with request code 100, whose answer onActivityResult writes back
 * into the view model. init wires the title bar, the alarm switch and two decimal input fields.
 * Turning the switch on fills the high and low targets from UserManager thresholds formatted for
 * the current glucose unit. The title bar's finish button hands saving to the view model.
 */
package com.solvelin.personalcenter.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.view.SwitchButton;
import com.solvelin.personalcenter.viewmodel.BsParamViewModel;

import unnamed.ActivityBsParamBinding;
import unnamed.BR;
import unnamed.CollectionUtils;
import unnamed.GlucoseFormatter;
import unnamed.IdRes;
import unnamed.PersonalCenterLayoutIds;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;

/**
 * 血糖参数设置
 */
@Route(path = "/personal/center/bs/param/setting")
public class BsParamActivity extends BaseActivity<ActivityBsParamBinding, BsParamViewModel> {

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_bs_param;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Each emitted value sets the switch, the view-model flag and the panel visibility
        // together, so all three stay in step.
        viewModel.switchEnabledEvent.observe(this, enable -> updateSwitchState(enable));
        viewModel.pickerSelectionEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selection) {
                // Only selection 1 opens the voice picker; other values are ignored here. The
                // current voice index and alarm type are passed so the picker can preselect them,
                // and request code 100 is matched again in onActivityResult.
                if (selection == 1) { //本地警示音
                    ARouter.getInstance().build("/personal/center/alarm/voice/setting")
                            .withInt("alarmVoiceIndex", viewModel.voiceFileIndex)
                            .withInt("alarmStyleIndex", viewModel.alarmType).navigation(BsParamActivity.this, 100);
                }
            }
        });
    }

    @Override
    public void init() {
        super.init();
        initTitleBar();
        binding.alarmSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The flag is written before branching, so it follows the switch both when turned
                // on and off.
                viewModel.alarmEnabled.set(isChecked);
                if (isChecked) { //开启提醒
                    String glucoseUnit = viewModel.unitLiveData.get();
                    // isMmol stays false for a null, empty or any other unit, and becomes true
                    // only for exactly "mmol/L"; the emptiness check comes first so equals is
                    // never called on null.
                    boolean isMmol = false;
                    if (CollectionUtils.isNotEmpty(glucoseUnit)) {
                        if (glucoseUnit.equals("mmol/L")) {
                            isMmol = true;
                        }
                    }
                    // Thresholds are read fresh from UserManager each time the switch turns on, so
                    // earlier edits to the targets are replaced; appending "" turns the
                    // formatter's result into a String.
                    viewModel.highTargetLiveData.set(GlucoseFormatter.format(UserManager.getHighThreshold(), isMmol) + "");
                    viewModel.lowTargetLiveData.set(GlucoseFormatter.format(UserManager.getLowThreshold(), isMmol) + "");
                    binding.alarmSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.alarmSettingLayout.setVisibility(View.GONE);
                }
            }
        });

        // keeps at most one digit after the decimal point and prefixes a leading dot with 0
        binding.firstDecimalInput.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged of the same edit, carrying the
            // check between the two callbacks.
            public boolean isDotFormatError;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Flags two or more digits after the last dot: "12.3" gives 4 - 2 = 2, so it
                    // is allowed, while "12.34" gives 5 - 2 = 3, so it is flagged.
                    isDotFormatError = s.length() - s.toString().lastIndexOf(".") >= 3;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (isDotFormatError) {
                    // Drops the last typed character, e.g. "12.34" becomes "12.3"; setText
                    // re-enters this watcher, where "12.3" is no longer flagged, so the trimming
                    // stops after one pass.
                    binding.firstDecimalInput.setText(s.toString().substring(0, s.toString().length() - 1));
                    // setText resets the caret, so it is moved back to the end for further typing.
                    binding.firstDecimalInput.setSelection(binding.firstDecimalInput.getText().length());
                }
                // A leading dot gets a zero, e.g. ".5" becomes "0.5"; the re-entered call no
                // longer starts with "." and so does not prefix again.
                if (s.toString().startsWith(".")) {
                    binding.firstDecimalInput.setText("0" + s);
                    binding.firstDecimalInput.setSelection(binding.firstDecimalInput.getText().length());
                }
            }
        });

        // Applies the same one-decimal and leading-zero rules as the first field, with its own
        // flag.
        binding.secondDecimalInput.addTextChangedListener(new TextWatcher() {
            public boolean isDotFormatError;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    isDotFormatError = s.length() - s.toString().lastIndexOf(".") >= 3;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (isDotFormatError) {
                    binding.secondDecimalInput.setText(s.toString().substring(0, s.toString().length() - 1));
                    binding.secondDecimalInput.setSelection(binding.secondDecimalInput.getText().length());
                }
                if (s.toString().startsWith(".")) {
                    binding.secondDecimalInput.setText("0" + s);
                    binding.secondDecimalInput.setSelection(binding.secondDecimalInput.getText().length());
                }
            }
        });
    }

    /**
     * Driven by the view model's event rather than by the user, and keeps the switch, the flag and
     * the panel visibility consistent.
     */
    private void updateSwitchState(Boolean enable) {
        binding.alarmSwitch.setChecked(enable);
        viewModel.alarmEnabled.set(enable);
        if (enable) {
            binding.alarmSettingLayout.setVisibility(View.VISIBLE);
        } else {
            binding.alarmSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The right custom view of the title bar acts as the finish button; its text view is looked up
     * by id and labelled from string resources.
     */
    public final void initTitleBar() {
        View finishView = binding.titleBar.getRightCustomView();
        TextView finishTv = finishView.findViewById(IdRes.tv_text);
        finishTv.setText(getString(PersonalCenterStringIds.common_finish));
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is left entirely to the view model; this screen does not close itself
                // here.
                viewModel.saveSettings();
            }
        });
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int index, String value) {
                // Only a click reported at index 2 closes the screen.
                if (index == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 100, the voice picker opened from
        // pickerSelectionEvent.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String voiceName = data.getStringExtra("voiceName");
            // The voice index falls back to 0 when the extra is absent, while the displayed name
            // is replaced only when a non-empty name comes back.
            viewModel.voiceFileIndex = data.getIntExtra("alarmVoiceIndex", 0);
            if (CollectionUtils.isNotEmpty(voiceName)) {
                viewModel.voiceFileText.set(voiceName);
            }
        }
    }
}
