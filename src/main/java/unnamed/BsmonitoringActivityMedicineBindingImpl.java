package unnamed;

import android.view.View;

/**
 * Binds bsmonitoring_activity_medicine; the screen's view model is set as medicineViewModel.
 */
public class BsmonitoringActivityMedicineBindingImpl extends BsmonitoringActivityMedicineBinding {

    public BsmonitoringActivityMedicineBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return BR.medicineViewModel == variableId;
    }
}
