package unnamed;

import android.view.View;

/**
 * Binds bsmonitoring_activity_diet_record; the screen's view model is set as dietRecordViewModel.
 */
public class BsmonitoringActivityDietRecordBindingImpl extends BsmonitoringActivityDietRecordBinding {

    public BsmonitoringActivityDietRecordBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return BR.dietRecordViewModel == variableId;
    }
}
