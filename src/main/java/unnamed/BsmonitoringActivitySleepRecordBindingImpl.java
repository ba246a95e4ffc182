/*
 * Binds the sleep-record layout to SleepRecordViewModel. sleepRecordViewModel and the sleep and
 * get-up time views come from ActivitySleepRecordBinding. All four texts only display, paired by
 * position with the fields from textFields().
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.bsmonitoring.viewmodel.SleepRecordViewModel;

/**
 * Binds bsmonitoring_activity_sleep_record: the date, times and minutes one way, and the clock-in
 * button to SleepRecordViewModel.onClockInClick.
 */
public class BsmonitoringActivitySleepRecordBindingImpl extends ActivitySleepRecordBinding {

    public BsmonitoringActivitySleepRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, one per field of textFields().
        super(bindingComponent, root, 4);
        root.setTag(null);
        setRootTag(root);
        // No view writes back. tv_date pairs with dateText, the sleep and get-up views with
        // startTimeText and endTimeText, and tv_count with countText.
        showTexts(0, root.findViewById(R.id.tv_date), tvSleepTime, tvGetUpTime, root.findViewById(R.id.tv_count));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.sleepRecordViewModel != variableId) {
            return false;
        }
        sleepRecordViewModel = (SleepRecordViewModel) value;
        // A null view model passes a null handler to tv_clock_in.
        return bindClicks(sleepRecordViewModel == null ? null : sleepRecordViewModel::onClockInClick, R.id.tv_clock_in);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return sleepRecordViewModel == null ? null : new ObservableField[]{sleepRecordViewModel.dateText, sleepRecordViewModel.startTimeText, sleepRecordViewModel.endTimeText, sleepRecordViewModel.countText};
    }
}
