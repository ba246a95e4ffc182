/*
 * Shows the view model's messageData in tv_message. The recycler view gets no binding from this
 * class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.bsmonitoring.viewmodel.ActionEventViewModel;

/**
 * Binds bsmonitoring_activity_medicine: the list's name one way.
 */
public class BsmonitoringActivityMedicineBindingImpl extends BsmonitoringActivityMedicineBinding {

    public BsmonitoringActivityMedicineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, for the single field textFields() returns.
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        // With 0 leading two-way views, tv_message only displays messageData.
        showTexts(0, root.findViewById(R.id.tv_message));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.medicineViewModel != variableId) {
            return false;
        }
        // A call with another variable id returns false above and leaves the current view model in
        // place.
        medicineViewModel = (ActionEventViewModel) value;
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return medicineViewModel == null ? null : new ObservableField[]{medicineViewModel.messageData};
    }
}
