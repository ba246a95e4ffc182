package unnamed;

import android.view.View;

/**
 * Binds bsmonitoring_activity_motion_record; the screen's view model is set as motionRecordViewModel.
 */
public class BsmonitoringActivityMotionRecordBindingImpl extends ActivityMotionRecordBinding {

    public BsmonitoringActivityMotionRecordBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return BR.motionRecordViewModel == variableId;
    }
}
