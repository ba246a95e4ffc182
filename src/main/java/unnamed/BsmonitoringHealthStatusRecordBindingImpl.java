package unnamed;

import android.view.View;

/**
 * Binds bsmonitoring_health_status_record; the screen's view model is set as healthStatusViewModel.
 */
public class BsmonitoringHealthStatusRecordBindingImpl extends BsmonitoringHealthStatusRecordBinding {

    public BsmonitoringHealthStatusRecordBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return BR.healthStatusViewModel == variableId;
    }
}
