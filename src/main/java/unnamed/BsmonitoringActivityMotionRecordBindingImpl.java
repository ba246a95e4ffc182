/*
 * Binds the motion-record layout to MotionRecordViewModel. motionRecordViewModel and the type,
 * begin and end time views come from ActivityMotionRecordBinding. Five views pair by position with
 * five fields, and the clock-in button reaches onClockIn.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.bsmonitoring.viewmodel.MotionRecordViewModel;

/**
 * Binds bsmonitoring_activity_motion_record: the consumption both ways, the type, times and
 * minutes one way, and the clock-in button to MotionRecordViewModel.onClockIn.
 */
public class BsmonitoringActivityMotionRecordBindingImpl extends ActivityMotionRecordBinding {

    public BsmonitoringActivityMotionRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 equals the number of fields textFields() returns.
        super(bindingComponent, root, 5);
        root.setTag(null);
        setRootTag(root);
        // et_consume pairs with eventConsumeProvider and is the single two-way view. Then come the
        // type, begin, end and count views, matched in order with the remaining four fields.
        showTexts(1, root.findViewById(R.id.et_consume), tvMotionType, tvBeginTime, tvEndTime, root.findViewById(R.id.tv_count));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.motionRecordViewModel != variableId) {
            return false;
        }
        motionRecordViewModel = (MotionRecordViewModel) value;
        // A null view model passes a null handler to tv_clock_in. The value bindClicks returns
        // becomes the return value of setVariable.
        return bindClicks(motionRecordViewModel == null ? null : motionRecordViewModel::onClockIn, R.id.tv_clock_in);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return motionRecordViewModel == null ? null : new ObservableField[]{motionRecordViewModel.eventConsumeProvider, motionRecordViewModel.eventTypeProvider, motionRecordViewModel.startTimeText, motionRecordViewModel.endTimeText, motionRecordViewModel.countText};
    }
}
