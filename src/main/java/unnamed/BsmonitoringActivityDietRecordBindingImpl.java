/*
 * Matches the diet-record text views with DietRecordViewModel fields by position. Adding a field
 * means adding its view at the same index in the constructor and in textFields().
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.bsmonitoring.viewmodel.DietRecordViewModel;

/**
 * Binds bsmonitoring_activity_diet_record: the meal both ways and the time one way.
 */
public class BsmonitoringActivityDietRecordBindingImpl extends BsmonitoringActivityDietRecordBinding {

    public BsmonitoringActivityDietRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 equals the number of fields textFields() returns, one watched slot per field.
        super(bindingComponent, root, 2);
        root.setTag(null);
        setRootTag(root);
        // et_detail pairs with detailInput and tvTime with dateLabel. The leading 1 counts how
        // many of the first views write back, here only et_detail.
        showTexts(1, root.findViewById(R.id.et_detail), tvTime);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.dietRecordViewModel != variableId) {
            return false;
        }
        dietRecordViewModel = (DietRecordViewModel) value;
        // Rebinding at once lets the new view model's values replace the old ones. A null value
        // clears them, because textFields() then returns null.
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return dietRecordViewModel == null ? null : new ObservableField[]{dietRecordViewModel.detailInput, dietRecordViewModel.dateLabel};
    }
}
