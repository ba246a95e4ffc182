/*
 * Backs the blood glucose alarm settings: unit, high and low targets, alarm on/off, alarm style
 * and alarm voice. onCreate fills every field from UserManager and UserPreferences and must run
 * before any picker callback, since it also obtains the vibrator. The style picker writes back
 * through onItemSelected, while the voice row only raises pickerSelectionEvent for the view to
 * handle. saveSettings checks the targets and converts them into personalInfo. savePersonalInfo
 * then sends it through the model and, only after the server accepts it, stores the local alarm
 * settings and broadcasts the change.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.common.view.popup.CustomWheelSelectPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayIds;
import unnamed.BroadcastSender;
import unnamed.CollectionUtils;
import unnamed.UserPreferences;
import unnamed.GlucoseFormatter;
import unnamed.IdRes;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.PersonalCenterModel;
import unnamed.ApiCallback;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;
import unnamed.WheelSelectListener;

import static com.solvelin.base.BaseApplication.getApp;

public class BsParamViewModel extends BaseViewModel<PersonalCenterModel> implements WheelSelectListener {
    // BS 单位key值
    public String unitKey;
    // BS 单位值
    public ObservableField<String> unitLiveData = new ObservableField<>();
    /**
     * Unit as stored when the screen opened; savePersonalInfo compares against it to decide
     * whether to broadcast a unit change.
     */
    public String savedUnit;
    public String[] alarmVoiceList;
    /**
     * Starts on, so the targets are checked and converted unless the view turns it off.
     */
    public ObservableField<Boolean> alarmEnabled = new ObservableField<>(Boolean.TRUE);

    /**
     * Targets as text in the displayed unit; they read "0" until refreshTargets formats the stored
     * thresholds.
     */
    public ObservableField<String> highTargetLiveData = new ObservableField<>("0");
    public ObservableField<String> lowTargetLiveData = new ObservableField<>("0");

    public PersonalInfoEntity personalInfo;

    // 当前闹钟类型
    public ObservableField<String> alarmTypeText = new ObservableField<>();
    public ObservableField<String> voiceFileText = new ObservableField<>();
    public List<String> alarmTypeOptions = new ArrayList<>();
    /**
     * Index into alarmTypeOptions: 0 voice, 1 vibrator, 2 voice and vibrator, following the order
     * the options are added in onCreate.
     */
    public int alarmType;
    public int voiceFileIndex;


    public ObservableValue<Boolean> switchEnabledEvent = new ObservableValue<>();
    public ObservableValue<Integer> pickerSelectionEvent = new ObservableValue<>();

    public ObservableField<Boolean> voiceFieldVisible = new ObservableField<>();
    /**
     * Which picker is open: 2 for alarm style and 3 for alarm voice; onItemSelected acts only on
     * 2.
     */
    public int pickerType;

    public BsParamViewModel(Application application) {
        super(application);
    }

    // 警报方式 选择
    @Override
    public void onItemSelected(int index) {
        // Choosing index 1 (vibrator only) hides the voice row and gives a one-second vibration
        // preview, which needs the vibrator that onCreate sets.
        if (pickerType == 2) {
            alarmTypeText.set(alarmTypeOptions.get(index));
            alarmType = index;
            voiceFieldVisible.set(index != 1);
            if (index == 1) {
                vibrator.vibrate(1000);
            }
        }
    }

    public Vibrator vibrator;


    @Override
    public void onCreate() {
        super.onCreate();
        unitKey = UserManager.getUnitKey();
        savedUnit = UserPreferences.getInstance().getUnit(UserManager.getUserId());
        unitLiveData.set(savedUnit);

        // bs高低值
        PersonalInfoEntity entity = UserManager.getPersonalInfo();
        personalInfo = entity;
        if (entity == null) {
            personalInfo = new PersonalInfoEntity();
        }
        // isMmol is true only when the stored unit string is exactly mmol/L; anything else is
        // formatted as mg/dL.
        refreshTargets("mmol/L".equals(savedUnit));

        // 警报选项
        alarmTypeOptions.add(getApp().getString(PersonalCenterStringIds.personalcenter_voice));
        alarmTypeOptions.add(getApp().getString(PersonalCenterStringIds.personalcenter_vibrator));
        alarmTypeOptions.add(getApp().getString(PersonalCenterStringIds.personalcenter_voice_vibrator));

        alarmVoiceList = getApp().getResources().getStringArray(ArrayIds.alarm_voice_list);

        // 当前警报类型
        this.alarmType = UserManager.getAlarmType();
        voiceFileIndex = UserManager.getVoiceFileIndex();

        // The stored alarm type and voice index are used directly as list indexes, so they must
        // lie within the three options and the voice array.
        alarmTypeText.set(alarmTypeOptions.get(alarmType));
        voiceFileText.set(alarmVoiceList[voiceFileIndex]);
        voiceFieldVisible.set(alarmType != 1);
        vibrator = (Vibrator) getApp().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public PersonalCenterModel createModel() {
        return new PersonalCenterModel(this);
    }

    public void onClick(View view) {
        var id = view.getId();
        if (id == IdRes.ll_bs_warning_voice) {
            pickerType = 3;
            // Choosing the voice is left to whatever observes pickerSelectionEvent; voiceFileIndex
            // is not changed here.
            pickerSelectionEvent.setValue(1);
        } else if (id == IdRes.rl_bs_warning_style) {
            pickerType = 2;
            showPickerPopup(alarmTypeOptions);
        }
    }

    public final void refreshTargets(boolean isMmol) {
        highTargetLiveData.set(String.valueOf(GlucoseFormatter.format(UserManager.getHighThreshold(), isMmol)));
        lowTargetLiveData.set(String.valueOf(GlucoseFormatter.format(UserManager.getLowThreshold(), isMmol)));
        // Publishes the stored alarm switch state so the view can set its toggle.
        if (UserManager.isAlarmEnabled()) {
            switchEnabledEvent.setValue(true);
        } else {
            switchEnabledEvent.setValue(false);
        }
    }

    public final void showPickerPopup(List<String> options) {
        // The popup is attached to the current top activity, not to a context held by this view
        // model.
        Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        CustomWheelSelectPopup customWheelSelectPopup = new CustomWheelSelectPopup(context, options, this::onItemSelected);
        new XPopup.Builder(context).asCustom(customWheelSelectPopup).show();
    }


    public void saveSettings() {
        // With the alarm off, nothing is checked or converted, and the targets already in
        // personalInfo are saved unchanged.
        if (alarmEnabled.get()) {
            String highTargetStr = highTargetLiveData.get();
            String lowTargetStr = lowTargetLiveData.get();
            if (CollectionUtils.isBlank(highTargetStr)) {
                ToastUtils.showShort("Please fill in the blanks.");
                return;
            }
            if (CollectionUtils.isBlank(lowTargetStr)) {
                ToastUtils.showShort("Please fill in the blanks.");
                return;
            }
            // Equal targets pass; non-numeric text makes Float.parseFloat throw
            // NumberFormatException.
            if (Float.parseFloat(highTargetStr) < Float.parseFloat(lowTargetStr)) {
                ToastUtils.showShort("Please ensure the high target is greater than the low target.");
                return;
            }

            // Targets are always stored in mmol/L: mg/dL input is divided by
            // GlucoseFormatter.MG_DL_PER_MMOL_L, so a high of 180 is stored as 180 divided by that
            // factor.
            if ("mmol/L".equals(unitLiveData.get())) {
                personalInfo.setUpper_l(Float.parseFloat(highTargetStr));
                personalInfo.setLower_l(Float.parseFloat(lowTargetStr));
            } else {
                personalInfo.setUpper_l(Float.parseFloat(highTargetStr) / GlucoseFormatter.MG_DL_PER_MMOL_L);
                personalInfo.setLower_l(Float.parseFloat(lowTargetStr) / GlucoseFormatter.MG_DL_PER_MMOL_L);
            }
        }

        savePersonalInfo();
    }

    public void savePersonalInfo() {
        // Local settings are written only in onSuccess; a failure or error only shows its message
        // and keeps the previous local values.
        model.saveProfile(personalInfo, new ApiCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result, String msg) {
                if (unitLiveData.get().equals("mmol/L")) {
                    UserPreferences.getInstance().putBoolean(UserManager.getUnitKey(), true);
                } else {
                    UserPreferences.getInstance().putBoolean(UserManager.getUnitKey(), false);
                }
                UserManager.setAlarmType(alarmType);
                UserManager.setVoiceFileIndex(voiceFileIndex);
                BroadcastSender.getInstance(com.blankj.utilcode.util.ActivityUtils.getTopActivity()).send("broadcast_personal_info_change");
                // The unit-change broadcast is sent only when the unit differs from the snapshot
                // taken in onCreate.
                if (!unitLiveData.get().equals(savedUnit)) {
                    BroadcastSender.getInstance(com.blankj.utilcode.util.ActivityUtils.getTopActivity()).send("bs_unit_is_change");
                }
                UserManager.setAlarmEnabled(alarmEnabled.get());
                sendRetry();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object errorData) {
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

}
