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
import java.util.Arrays;
import java.util.List;

import unnamed.ArrayIds;
import unnamed.CollectionUtils;
import unnamed.ApiCallback;
import unnamed.UserPreferences;
import unnamed.GlucoseFormatter;
import unnamed.IdRes;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.PersonalRepository;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;
import unnamed.WheelSelectListener;

/**
 * Drives profile completion: nickname, diabetes type, condition, glucose limits and alarm
 * settings. Input is checked on button clicks, then the profile is saved and the app routes
 * onward. One wheel popup serves several lists, and pickerType tells onItemSelected which field a
 * pick belongs to.
 */
public class FillPersonalInfoViewModel extends BaseViewModel<PersonalRepository> implements WheelSelectListener {

    public ObservableValue<Integer> step = new ObservableValue<>();

    public ObservableField<String> nickName = new ObservableField<>("");

    public ObservableField<String> drTypeName = new ObservableField<>("");

    public ObservableField<String> conditionName = new ObservableField<>("");

    /**
     * The defaults are mmol/L text. onItemSelected converts both values in place when the unit
     * changes.
     */
    public ObservableField<String> upperLimit = new ObservableField<>("10.0");

    public ObservableField<String> lowerLimit = new ObservableField<>("3.9");

    public ObservableField<Boolean> alarmEnabled = new ObservableField<>(true);

    /**
     * These are only sent when alarmEnabled is true. On step 1 they are reset to the mg/dL
     * equivalents of 10.0 and 3.9 whenever the unit is not "mmol/L".
     */
    public ObservableField<String> alarmUpperLimit = new ObservableField<>("10.0");

    public ObservableField<String> alarmLowerLimit = new ObservableField<>("3.9");

    public ObservableField<String> unit = new ObservableField<>("");

    public ObservableField<String> warningStyleName = new ObservableField<>("");

    public ObservableField<String> warningVoiceName = new ObservableField<>("");

    public List<String> warningStyles = new ArrayList<>();

    public List<String> bsUnits = new ArrayList<>();

    public ObservableValue<Integer> warningType = new ObservableValue<>();

    public ObservableField<Boolean> vibrateEnabled = new ObservableField<>();

    /**
     * Values are 1 warning style, 2 warning voice, 3 diabetes type, 4 condition and 5 unit. It
     * must be set before the popup opens.
     */
    public int pickerType;

    public int conditionIndex;

    public int drType;

    public List<String> tnbTypes;

    public List<String> tnbConditions;

    public String[] alarmVoiceList;

    public int warningStyle;

    public int warningVoice;
    public Vibrator vibrator;

    public FillPersonalInfoViewModel(Application application) {
        super(application);
    }

    /**
     * Limits are always stored in mmol/L. Any unit other than exactly "mmol/L" is read as mg/dL
     * and converted. The text must parse as a float; onClick lets only numbers through.
     */
    public void saveProfile() {
        PersonalInfoEntity personalInfoEntity = new PersonalInfoEntity();
        personalInfoEntity.setNickName(nickName.get());
        personalInfoEntity.setDrType(this.drType);
        personalInfoEntity.setCondition(conditionIndex);

        if ("mmol/L".equals(unit.get())) {
            personalInfoEntity.setUpper_1(Float.parseFloat(upperLimit.get()));
            personalInfoEntity.setLower_1(Float.parseFloat(lowerLimit.get()));
        } else {
            personalInfoEntity.setUpper_1(GlucoseFormatter.toMmolL(Float.parseFloat(upperLimit.get())));
            personalInfoEntity.setLower_1(GlucoseFormatter.toMmolL(Float.parseFloat(lowerLimit.get())));
        }

        // When alarms are off, the second pair of limits is left unset on the entity.
        if (alarmEnabled.get()) {
            String alarmUpperLimitStr = alarmUpperLimit.get();
            String alarmLowerLimitStr = alarmLowerLimit.get();
            if ("mmol/L".equals(unit.get())) {
                personalInfoEntity.setUpper_l(Float.parseFloat(alarmUpperLimitStr));
                personalInfoEntity.setLower_l(Float.parseFloat(alarmLowerLimitStr));
            } else {
                personalInfoEntity.setUpper_l(GlucoseFormatter.toMmolL(Float.parseFloat(alarmUpperLimitStr)));
                personalInfoEntity.setLower_l(GlucoseFormatter.toMmolL(Float.parseFloat(alarmLowerLimitStr)));
            }
        }
        // Written locally before the request, so it persists even if the save fails.
        UserManager.setAlarmEnabled(alarmEnabled.get());
        model.saveProfile(personalInfoEntity, new ApiCallback<Object, Object>() {
            @Override
            public void onSuccess(Object responseBean, String msg) {
                // The unit flag is stored per user only after the server accepts the save.
                if ("mmol/L".equals(unit.get())) {
                    UserPreferences.getInstance().setMmolFlag(UserManager.getUserId(), true);
                } else {
                    UserPreferences.getInstance().setMmolFlag(UserManager.getUserId(), false);
                }
                fetchPersonalInfo();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object data) {
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    public PersonalRepository createModel() {
        return new PersonalRepository(this);
    }

    /**
     * Navigation happens only on success. A null result still navigates but leaves the cached info
     * as it was. On failure or error the user stays on this screen and the error is shown.
     */
    public final void fetchPersonalInfo() {
        model.fetchPersonalInfo(false, new ApiCallback<PersonalInfoEntity, Object>() {

            @Override
            public void onSuccess(PersonalInfoEntity result, String msg) {
                if (result != null) {
                    UserManager.savePersonalInfo(result);
                }
                finishAndNavigate();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object data) {
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    /**
     * Warning settings are persisted locally before routing. The main route is built before the
     * scan prompt route.
     */
    public final void finishAndNavigate() {
        UserManager.setAlarmType(warningStyle);
        UserManager.setVoiceFileIndex(warningVoice);
        ARouter.getInstance().build("/launch/main").navigation();
        ARouter.getInstance().build("/scan/main/prompt").navigation();
        sendRetry();
    }

    /**
     * Step 1 rejects a blank nickname, a blank or non-numeric limit, and a lower limit above the
     * upper one; equal limits pass. Finish applies the blank and order checks to the second pair.
     */
    public void onClick(View view) {
        if (view.getId() == IdRes.tv_next_step1) {
            if (CollectionUtils.isBlank(nickName.get())) {
                ToastUtils.showShort(getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_not_empty_tips));
                return;
            }
            if (CollectionUtils.isBlank(upperLimit.get()) || CollectionUtils.isBlank(lowerLimit.get())
                    || !isNumber(upperLimit.get()) || !isNumber(lowerLimit.get())) {
                ToastUtils.showShort(getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_not_empty_tips));
                return;
            } else {
                float upperLimitFloat = Float.parseFloat(upperLimit.get());
                float lowerLimitFloat = Float.parseFloat(lowerLimit.get());
                if (lowerLimitFloat > upperLimitFloat) {
                    ToastUtils.showShort(getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_alarm_tips));
                    return;
                }
            }
            // This overwrites any earlier entry in the second pair with defaults in mg/dL.
            if (!"mmol/L".equals(unit.get())) {
                alarmUpperLimit.set(String.valueOf(GlucoseFormatter.toMgDl(10f)));
                alarmLowerLimit.set(String.valueOf(GlucoseFormatter.toMgDl(3.9f)));
            }
            step.setValue(4);
        } else if (view.getId() == IdRes.rl_bs_warning_style) {
            pickerType = 1;
            showWheelPicker(warningStyles);
        } else if (view.getId() == IdRes.rl_bs_warning_voice) {
            pickerType = 2;
            // Unlike the other rows, this opens no wheel here; it only publishes warningType 1.
            warningType.setValue(1);
        } else if (view.getId() == IdRes.tv_finish) {
            if (CollectionUtils.isBlank(alarmUpperLimit.get()) || CollectionUtils.isBlank(alarmLowerLimit.get())) {
                ToastUtils.showShort(getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_not_empty_tips));
                return;
            } else {
                float alarmUpperLimitFloat = Float.parseFloat(alarmUpperLimit.get());
                float alarmLowerLimitFloat = Float.parseFloat(alarmLowerLimit.get());
                if (alarmLowerLimitFloat > alarmUpperLimitFloat) {
                    ToastUtils.showShort(getApplication().getString(PersonalCenterStringIds.personalcenter_complete_profile_alarm_tips));
                    return;
                }
            }
            // Step 11 is set before the save starts, whatever its outcome.
            step.setValue(11);
        } else if (view.getId() == IdRes.rl_tnb_type) {
            pickerType = 3;
            showWheelPicker(tnbTypes);
        } else if (view.getId() == IdRes.cst_condition) {
            pickerType = 4;
            showWheelPicker(tnbConditions);
        } else if (view.getId() == IdRes.rl_bs_unit) {
            pickerType = 5;
            showWheelPicker(bsUnits);
        }
    }

    /**
     * The popup reports picks to onItemSelected, which branches on the current pickerType.
     */
    public final void showWheelPicker(List<String> items) {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        CustomWheelSelectPopup popup = new CustomWheelSelectPopup(activity, items, this::onItemSelected);
        new XPopup.Builder(activity).asCustom(popup).show();
    }

    @Override
    public void onItemSelected(int index) {
        // Index 1 is the vibrator entry, per the list order in onCreate. Choosing it clears
        // vibrateEnabled and gives a one-second vibration preview.
        if (pickerType == 1) {
            warningStyleName.set(warningStyles.get(index));
            warningStyle = index;
            vibrateEnabled.set(index != 1);
            if (index == 1) {
                vibrator.vibrate(1000);
            }
        } else if (pickerType == 2) {
            warningVoice = index;
        } else if (pickerType == 3) {
            // The shown name tracks the list index, while the stored drType is capped below.
            drTypeName.set(tnbTypes.get(index));
            if (index == 0) {
                this.drType = 0;
            } else if (index == 1) {
                this.drType = 1;
            } else if (index == 2) {
                this.drType = 2;
            } else {
                // every further entry is sent as type 7
                this.drType = 7;
            }
        } else if (pickerType == 4) {
            conditionName.set(this.tnbConditions.get(index));
            conditionIndex = index;
        } else if (pickerType == 5) {
            // The old unit is captured before the new one is set. Limits are converted only on a
            // real switch between "mmol/L" and "mg/dL"; other unit strings, and a limit that is
            // blank or no number, are left untouched.
            // The second pair of limits is never converted here.
            String oldUnit = unit.get();
            unit.set(bsUnits.get(index));
            if ("mmol/L".equals(oldUnit) && !oldUnit.equals(unit.get())) {
                if (isNumber(upperLimit.get())) {
                    upperLimit.set(String.valueOf(GlucoseFormatter.toMgDl(Float.parseFloat(upperLimit.get()))));
                }
                if (isNumber(lowerLimit.get())) {
                    lowerLimit.set(String.valueOf(GlucoseFormatter.toMgDl(Float.parseFloat(lowerLimit.get()))));
                }
            }
            if ("mg/dL".equals(oldUnit) && !oldUnit.equals(unit.get())) {
                if (isNumber(upperLimit.get())) {
                    upperLimit.set(String.valueOf(GlucoseFormatter.toMmolL(Float.parseFloat(upperLimit.get()))));
                }
                if (isNumber(lowerLimit.get())) {
                    lowerLimit.set(String.valueOf(GlucoseFormatter.toMmolL(Float.parseFloat(lowerLimit.get()))));
                }
            }
        }

    }

    /** Whether the text reads as a number; a blank text or a lone decimal point does not. */
    private static boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        unit.set(UserPreferences.getInstance().getUnit(UserManager.getUserId()));

        // The order is significant: indices 0 to 2 are persisted as the warning type, and index 1
        // is treated specially in onItemSelected.
        warningStyles.add(getApplication().getString(PersonalCenterStringIds.personalcenter_voice));
        warningStyles.add(getApplication().getString(PersonalCenterStringIds.personalcenter_vibrator));
        warningStyles.add(getApplication().getString(PersonalCenterStringIds.personalcenter_voice_vibrator));
        alarmVoiceList = getApplication().getResources().getStringArray(ArrayIds.alarm_voice_list);
        warningStyle = UserManager.getAlarmType();
        warningVoice = UserManager.getVoiceFileIndex();
        // Stored indices must fall within these lists; an out-of-range value throws here.
        warningStyleName.set(warningStyles.get(warningStyle));
        warningVoiceName.set(alarmVoiceList[warningVoice]);
        vibrateEnabled.set(warningStyle != 1);

        tnbTypes = Arrays.asList(getApplication().getResources().getStringArray(ArrayIds.common_tnb_type));
        tnbConditions = Arrays.asList(getApplication().getResources().getStringArray(ArrayIds.common_tnb_condition));
        // This replaces the empty list with a fixed-size one from resources.
        bsUnits = Arrays.asList(getApplication().getResources().getStringArray(ArrayIds.common_bs_unit));

        // The first entries are shown while drType and conditionIndex stay at 0, so display and
        // value agree.
        drTypeName.set(tnbTypes.get(0));
        conditionName.set(tnbConditions.get(0));

        // onItemSelected needs this for the vibration preview, so onCreate must run before any
        // style is picked.
        vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }
}
