package unnamed;

import android.view.View;

public class ActivityBsAlarmVoiceSettingBindingImpl extends ActivityBsAlarmVoiceSettingBinding {

    public ActivityBsAlarmVoiceSettingBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
