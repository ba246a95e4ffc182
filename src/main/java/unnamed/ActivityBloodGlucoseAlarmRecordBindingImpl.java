package unnamed;

import android.view.View;

public class ActivityBloodGlucoseAlarmRecordBindingImpl extends ActivityBloodGlucoseAlarmRecordBinding {

    public ActivityBloodGlucoseAlarmRecordBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
