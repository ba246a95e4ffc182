/*
 * Concrete alarm sound binding; its constructor only forwards to the base.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBsAlarmVoiceSettingBindingImpl extends ActivityBsAlarmVoiceSettingBinding {

    public ActivityBsAlarmVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
