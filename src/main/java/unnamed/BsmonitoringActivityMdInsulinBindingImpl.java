/*
 * Pairs six views of the medicine and insulin layout with six MdAndInsulinViewModel fields by
 * position. The first view is the only one that writes back. Any change to either list must keep
 * both lists in the same order.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.bsmonitoring.viewmodel.MdAndInsulinViewModel;

/**
 * Binds bsmonitoring_activity_md_insulin: the way it was taken both ways, the labels and the time
 * one way.
 */
public class BsmonitoringActivityMdInsulinBindingImpl extends BsmonitoringActivityMdInsulinBinding {

    public BsmonitoringActivityMdInsulinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 equals the number of entries textFields() returns, and each entry gets its own
        // watched slot.
        super(bindingComponent, root, 6);
        root.setTag(null);
        setRootTag(root);
        // et_event_type pairs with eventType and is the one two-way view. The five views after it
        // pair in order with nameInput, remarkInput, unitInput, doseInput and timeLabel.
        showTexts(1, root.findViewById(R.id.et_event_type), root.findViewById(R.id.tv_name_input),
                root.findViewById(R.id.tv_remark_input), root.findViewById(R.id.tv_unit_input),
                root.findViewById(R.id.tv_dose_input), tvTime);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.mdAndInsulinViewModel != variableId) {
            return false;
        }
        mdAndInsulinViewModel = (MdAndInsulinViewModel) value;
        // Every text is rebound at once, so old values do not stay on screen after a new or null
        // view model is set.
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return mdAndInsulinViewModel == null ? null : new ObservableField[]{mdAndInsulinViewModel.eventType, mdAndInsulinViewModel.nameInput, mdAndInsulinViewModel.remarkInput, mdAndInsulinViewModel.unitInput, mdAndInsulinViewModel.doseInput, mdAndInsulinViewModel.timeLabel};
    }
}
