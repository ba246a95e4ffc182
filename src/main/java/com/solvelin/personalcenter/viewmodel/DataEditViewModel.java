/*
 * Backs the profile edit form: nickname, diabetes type, condition, glucose unit and the high and
 * low targets. onCreate loads the option lists and the stored unit, and it must run before
 * loadProfile's callback indexes those lists. loadProfile then fills the texts from a fresh server
 * profile. Wheel pickers send every choice through onItemSelected, which uses pickerType to decide
 * what to change: it edits personalInfo directly for type and condition, and converts the target
 * texts when the unit changes. saveProfile checks the texts, stores the targets in mmol/L on
 * personalInfo and sends it through the model, caching and broadcasting only after success.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.common.view.popup.CustomWheelSelectPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.ArrayIds;
import unnamed.BroadcastSender;
import unnamed.CollectionUtils;
import unnamed.UserPreferences;
import unnamed.GlucoseFormatter;
import unnamed.IdRes;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.OnTimeSelectListener;
import unnamed.PersonalCenterModel;
import unnamed.ApiCallback;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;
import unnamed.WheelSelectListener;

import static com.solvelin.base.BaseApplication.getApp;

public class DataEditViewModel extends BaseViewModel<PersonalCenterModel> implements WheelSelectListener, OnTimeSelectListener {
    // 昵称
    public ObservableField<String> nickNameLiveData = new ObservableField<>("");
    // 类型
    public ObservableField<String> drTypeText = new ObservableField<>("");

    /**
     * Texts bound to the form; the targets are held in whichever unit unitText currently shows.
     */
    public ObservableField<String> conditionText = new ObservableField<>("");
    public ObservableField<String> upperTargetText = new ObservableField<>("");
    public ObservableField<String> lowerTargetText = new ObservableField<>("");
    public ObservableField<String> unitText = new ObservableField<>("");

    /**
     * Emits the profile whenever a fresh one is loaded or the diabetes type changes.
     */
    public ObservableValue<PersonalInfoEntity> personalInfoEvent = new ObservableValue<>();
    /**
     * Which picker is open: 1 condition, 2 diabetes type, 3 unit.
     */
    public int pickerType = 0;

    public DataEditViewModel(Application application) {
        super(application);
    }

    /**
     * Working copy that the pickers and saveProfile write into; each non-null loaded profile
     * replaces it.
     */
    public PersonalInfoEntity personalInfo;
    public List<String> tnbTypeOptions;
    public List<String> conditionOptions;
    public List<String> unitOptions = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();
        personalInfo = UserManager.getPersonalInfo();
        // Falls back to an empty entity so saving always has an object to write into.
        if (personalInfo == null) {
            personalInfo = new PersonalInfoEntity();
        }

        tnbTypeOptions = Arrays.asList(getApp().getResources().getStringArray(ArrayIds.common_tnb_type));
        conditionOptions = Arrays.asList(getApp().getResources().getStringArray(ArrayIds.common_tnb_condition));
        unitOptions = Arrays.asList(getApp().getResources().getStringArray(ArrayIds.common_bs_unit));
        // Shows the unit from preferences; if it is neither mg/dL nor mmol/L, the unit conversion
        // in onItemSelected does nothing.
        unitText.set(UserPreferences.getInstance().getUnit(UserManager.getUserId()));
    }

    @Override
    public PersonalCenterModel createModel() {
        return new PersonalCenterModel(this);
    }

    public void loadProfile() {
        // Does nothing until the base class has created the model.
        if (CollectionUtils.isNull(model)) {
            return;
        }
        model.fetchPersonalInfo(true, new ApiCallback<PersonalInfoEntity, Object>() {

            @Override
            public void onSuccess(PersonalInfoEntity result, String msg) {
                // A null result falls back to the cached profile, or to an empty one when none is
                // cached, and leaves all texts unchanged.
                if (result == null) {
                    personalInfo = UserManager.getPersonalInfo();
                    if (personalInfo == null) {
                        personalInfo = new PersonalInfoEntity();
                    }
                } else {
                    // A loaded profile is published, cached in UserManager and made the working
                    // copy before any text is filled.
                    personalInfoEvent.setValue(result);
                    UserManager.savePersonalInfo(result);
                    personalInfo = result;

                    // 姓名
                    String nickName = result.getNickName();
                    // A blank nickname leaves the field's current text in place.
                    if (CollectionUtils.isNotBlank(nickName)) {
                        nickNameLiveData.set(nickName);
                    }

                    // 类型
                    int drType = personalInfo.getDrType();
                    // Types 0, 1 and 2 map to the first three options. Any other value, including
                    // the 7 that onItemSelected stores for later options, shows the fourth, so the
                    // type array needs at least four entries.
                    if (drType == 0) {// 1型
                        drTypeText.set(tnbTypeOptions.get(0));
                    } else if (drType == 1) {// 2型
                        drTypeText.set(tnbTypeOptions.get(1));
                    } else if (drType == 2) {// 妊娠
                        drTypeText.set(tnbTypeOptions.get(2));
                    } else {                 // 其他
                        drTypeText.set(tnbTypeOptions.get(3));
                    }

                    //状态
                    int condition = personalInfo.getCondition();
                    // An out-of-range condition leaves the text unchanged instead of throwing.
                    if (condition >= 0 && condition < conditionOptions.size()) {
                        conditionText.set(conditionOptions.get(condition));
                    }

                    if (CollectionUtils.isNotNull(personalInfo.getTarget())) {
                        String unit = UserPreferences.getInstance().getUnit(UserManager.getUserId());
                        // Targets arrive in mmol/L; for any unit other than mmol/L they are
                        // multiplied by MG_DL_PER_MMOL_L for display, and a zero lower target
                        // leaves the text unchanged.
                        if (personalInfo.getTarget().getLower_1() != 0) {
                            if ("mmol/L".equals(unit)) {
                                lowerTargetText.set(String.valueOf(personalInfo.getTarget().getLower_1()));
                            } else {
                                lowerTargetText.set(String.valueOf(personalInfo.getTarget().getLower_1() * GlucoseFormatter.MG_DL_PER_MMOL_L));
                            }
                        }

                        // Checks the lower target, as above, so the upper text is filled only when
                        // the lower target is non-zero.
                        if (personalInfo.getTarget().getLower_1() != 0) {
                            if ("mmol/L".equals(unit)) {
                                upperTargetText.set(String.valueOf(personalInfo.getTarget().getUpper_1()));
                            } else {
                                upperTargetText.set(String.valueOf(personalInfo.getTarget().getUpper_1() * GlucoseFormatter.MG_DL_PER_MMOL_L));
                            }
                        }
                    }
                }

            }

            @Override public void onFailure(int errorCode, String errorMessage, Object errorData) {
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });

    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == IdRes.rl_tnb_type) {
            pickerType = 2;
            showPickerPopup(tnbTypeOptions);
        } else if (viewId == IdRes.cst_condition) {
            pickerType = 1;
            showPickerPopup(conditionOptions);
        } else if (viewId == IdRes.rl_bs_unit) {
            pickerType = 3;
            showPickerPopup(unitOptions);
        } else if (viewId == IdRes.iv_back) {
            // Back triggers sendRetry without saving.
            sendRetry();
        } else if (viewId == IdRes.tv_finish) {
            saveProfile();
        }
    }

    public final void showPickerPopup(List<String> options) {
        Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        CustomWheelSelectPopup customWheelSelectPopup = new CustomWheelSelectPopup(context, options, this::onItemSelected);
        new XPopup.Builder(context).asCustom(customWheelSelectPopup).show();
    }


    @Override
    public void onItemSelected(int index) {
        // The wheel index is stored as the condition code unchanged, which matches the range check
        // in loadProfile.
        if (pickerType == 1) {
            conditionText.set(conditionOptions.get(index));
            personalInfo.setCondition(index);
        } else if (pickerType == 2) {
            drTypeText.set(tnbTypeOptions.get(index));
            // Indexes 0 to 2 keep their value; every later index is stored as 7, which loadProfile
            // shows as the fourth option.
            if (index == 0) {         // 1型
                personalInfo.setDrType(0);
            } else if (index == 1) {  // 2型
                personalInfo.setDrType(1);
            } else if (index == 2) {  // 妊娠
                personalInfo.setDrType(2);
            } else {                 //其他
                personalInfo.setDrType(7);
            }
            personalInfoEvent.setValue(personalInfo);
        } else if (pickerType == 3) {
            // Captured before the update so the conversion knows which way to go; picking the unit
            // already shown converts nothing.
            String beforeUnitText = unitText.get();

            unitText.set(unitOptions.get(index));
            // Leaving mg/dL converts both filled target texts with toMmolL; personalInfo is not
            // touched until saveProfile.
            if ("mg/dL".equals(beforeUnitText) && !beforeUnitText.equals(unitText.get())) {
                if (CollectionUtils.isNotBlank(upperTargetText.get())) {
                    upperTargetText.set(String.valueOf(GlucoseFormatter.toMmolL(Float.parseFloat(upperTargetText.get()))));
                }
                if (CollectionUtils.isNotBlank(lowerTargetText.get())) {
                    lowerTargetText.set(String.valueOf(GlucoseFormatter.toMmolL(Float.parseFloat(lowerTargetText.get()))));
                }

            }
            // Leaving mmol/L converts them with toMgDl instead, e.g. a lower text of 4 becomes the
            // string of toMgDl(4).
            if ("mmol/L".equals(beforeUnitText) && !beforeUnitText.equals(unitText.get())) {
                if (CollectionUtils.isNotBlank(upperTargetText.get())) {
                    upperTargetText.set(String.valueOf(GlucoseFormatter.toMgDl(Float.parseFloat(upperTargetText.get()))));
                }
                if (CollectionUtils.isNotBlank(lowerTargetText.get())) {
                    lowerTargetText.set(String.valueOf(GlucoseFormatter.toMgDl(Float.parseFloat(lowerTargetText.get()))));
                }
            }

        }
    }

    public final void saveProfile() {
        // Nickname and both targets must be non-blank; Float.parseFloat below still throws on
        // non-numeric text.
        if (CollectionUtils.isBlank(nickNameLiveData.get()) ||
                CollectionUtils.isBlank(upperTargetText.get()) ||
                CollectionUtils.isBlank(lowerTargetText.get())) {
            ToastUtils.showShort(getApp().getString(PersonalCenterStringIds.personalcenter_complete_profile_not_empty_tips));
            return;
        }

        float highTarget = Float.parseFloat(upperTargetText.get());
        float lowTarget = Float.parseFloat(lowerTargetText.get());
        // Here mmol/L is recognised as the first unitOptions entry, unlike the string literals
        // used in onItemSelected and loadProfile.
        boolean isMmolUnit = unitOptions.get(0).equals(unitText.get());

        // Equal targets pass; only a low target above the high one is rejected.
        if (lowTarget > highTarget) {
            ToastUtils.showShort(getApp().getString(PersonalCenterStringIds.personalcenter_complete_profile_alarm_tips));
            return;
        }


        // Targets are stored in mmol/L, so mg/dL values such as 70 and 180 are converted with
        // toMmolL before being written.
        if (isMmolUnit) {
            personalInfo.setLower_1(lowTarget);
            personalInfo.setUpper_1(highTarget);
        } else {
            personalInfo.setLower_1(GlucoseFormatter.toMmolL(lowTarget));
            personalInfo.setUpper_1(GlucoseFormatter.toMmolL(highTarget));
        }

        personalInfo.setNickName(nickNameLiveData.get());

        model.saveProfile(personalInfo, new ApiCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result, String msg) {
                // Only after the server accepts the profile is it cached and are both broadcasts
                // sent; the unit broadcast goes out even when the unit did not change.
                UserManager.savePersonalInfo(personalInfo);
                Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                BroadcastSender.getInstance(context).send("bs_unit_is_change");
                BroadcastSender.getInstance(context).send("broadcast_personal_info_change");
                ToastUtils.showShort(msg);

                // Stores whether the unit is the first option, under the key from
                // UserManager.getUnitKey.
                if ((unitText.get()).equals(unitOptions.get(0))) {
                    UserPreferences.getInstance().putBoolean(UserManager.getUnitKey(), true);
                } else {
                    UserPreferences.getInstance().putBoolean(UserManager.getUnitKey(), false);
                }

                ToastUtils.showShort("Настройки сохранены");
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

    @Override
    public void onTimeSelect(Date date, View view) {

    }
}
