/*
 * Exposes the two views of a personal-info wizard page that a screen drives itself: the alarm
 * switch and the settings layout beside it. Both are looked up by id in the root once. bind asks
 * DataBindingUtil for the binding of an inflated view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solvelin.common.view.SwitchButton;

/**
 * Binding of personalcenter_view_fill_personal_info4, the wizard's alarm page.
 */
public abstract class FillPersonalInfoPageFourBinding extends ExpressionBinding {
    public final SwitchButton alarmSwitch;
    public final View alarmSettingLayout;

    public FillPersonalInfoPageFourBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById gives null when the layout lacks the id, so these fields are null rather
        // than failing here.
        this.alarmSwitch = root.findViewById(R.id.alarm_switch);
        this.alarmSettingLayout = root.findViewById(R.id.alarm_setting_layout);
    }

    public static FillPersonalInfoPageFourBinding bind(View view) {
        return DataBindingUtil.bind(view, PersonalCenterLayoutIds.personalcenter_view_fill_personal_info4);
    }
}
