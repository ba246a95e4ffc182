package unnamed;

import android.view.View;

/**
 * Binds bsmonitoring_activity_sleep_record; the screen's view model is set as sleepRecordViewModel.
 */
public class BsmonitoringActivitySleepRecordBindingImpl extends ActivitySleepRecordBinding {

    public BsmonitoringActivitySleepRecordBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return BR.sleepRecordViewModel == variableId;
    }
}
