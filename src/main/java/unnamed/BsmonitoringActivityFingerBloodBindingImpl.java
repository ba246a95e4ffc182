/*
 * Matches three finger-blood views with view model fields by position and wires the save click.
 * Because the pairing is by index, the view list in the constructor and the array in textFields()
 * must keep the same order and length.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.bsmonitoring.viewmodel.FingerBloodRecordViewModel;

/**
 * Binds bsmonitoring_activity_finger_blood: the value both ways, the time and unit one way, and
 * the save button to FingerBloodRecordViewModel.saveRecord.
 */
public class BsmonitoringActivityFingerBloodBindingImpl extends BsmonitoringActivityFingerBloodBinding {

    public BsmonitoringActivityFingerBloodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 equals the number of fields textFields() returns, one watched slot each.
        super(bindingComponent, root, 3);
        root.setTag(null);
        setRootTag(root);
        // Only et_value, first in the list, falls under the leading 1. tvTime pairs with
        // timeLabel, and tv_consume, last, pairs with consumeInput.
        showTexts(1, root.findViewById(R.id.et_value), tvTime, root.findViewById(R.id.tv_consume));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.fingerBloodViewModel != variableId) {
            return false;
        }
        fingerBloodViewModel = (FingerBloodRecordViewModel) value;
        // A null view model passes a null handler to tv_save. The value bindClicks returns becomes
        // the return value of setVariable.
        return bindClicks(fingerBloodViewModel == null ? null : fingerBloodViewModel::saveRecord, R.id.tv_save);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return fingerBloodViewModel == null ? null : new ObservableField[]{fingerBloodViewModel.valueInput, fingerBloodViewModel.timeLabel, fingerBloodViewModel.consumeInput};
    }
}
