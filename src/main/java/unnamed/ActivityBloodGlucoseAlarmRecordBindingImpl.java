/*
 * Concrete alarm record binding. It only forwards the component and root to the base, which finds
 * the views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBloodGlucoseAlarmRecordBindingImpl extends ActivityBloodGlucoseAlarmRecordBinding {

    public ActivityBloodGlucoseAlarmRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
