package unnamed;

import android.view.View;

/**
 * Binds bsmonitoring_activity_finger_blood; the screen's view model is set as fingerBloodViewModel.
 */
public class BsmonitoringActivityFingerBloodBindingImpl extends BsmonitoringActivityFingerBloodBinding {

    public BsmonitoringActivityFingerBloodBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return BR.fingerBloodViewModel == variableId;
    }
}
