/*
 * Holds the alarm settings views, found by id once, and the vm field that the subclass sets in
 * setVariable and reads while binding. The observable slot count is passed on to ExpressionBinding
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.common.view.SwitchButton;
import com.solvelin.personalcenter.viewmodel.BsParamViewModel;

/**
 * Binding of personalcenter_activity_bs_param, the alarm settings; firstDecimalInput holds the
 * high alarm, secondDecimalInput the low one.
 */
public abstract class ActivityBsParamBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final SwitchButton alarmSwitch;
    public final View alarmSettingLayout;
    public final EditText firstDecimalInput;
    public final EditText secondDecimalInput;
    /**
     * Public and mutable; null until setVariable stores a view model.
     */
    public BsParamViewModel vm;

    public ActivityBsParamBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.alarmSwitch = root.findViewById(R.id.alarm_switch);
        this.alarmSettingLayout = root.findViewById(R.id.alarm_setting_layout);
        this.firstDecimalInput = root.findViewById(R.id.first_decimal_input);
        this.secondDecimalInput = root.findViewById(R.id.second_decimal_input);
    }
}
