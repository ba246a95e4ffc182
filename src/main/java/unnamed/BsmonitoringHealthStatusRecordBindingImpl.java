/*
 * Binds the health-status layout. The time label flows from the view model, and the save click
 * goes to saveRecord. The note flows back on every edit through a text watcher rather than an
 * observable field. Nothing here writes statusNote back to the view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvelin.bsmonitoring.viewmodel.HealthStatusRecordViewModel;

/**
 * Binds bsmonitoring_health_status_record: the time one way, the note's edits into the view
 * model's statusNote, and the save button to HealthStatusRecordViewModel.saveRecord.
 */
public class BsmonitoringHealthStatusRecordBindingImpl extends BsmonitoringHealthStatusRecordBinding {

    public BsmonitoringHealthStatusRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, for timeLabel.
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        showTexts(0, tvTime);
        // The watcher reads healthStatusViewModel on each edit, so text typed before setVariable,
        // or after the model is cleared, is not stored.
        TextView note = root.findViewById(R.id.et_status);
        TextViewBindingAdapter.setTextWatcher(note, () -> {
            if (healthStatusViewModel != null) {
                // Each edit overwrites statusNote with the whole current text, so it equals the
                // field's content as of the last edit.
                healthStatusViewModel.statusNote = note.getText().toString();
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.healthStatusViewModel != variableId) {
            return false;
        }
        healthStatusViewModel = (HealthStatusRecordViewModel) value;
        // Setting a view model does not copy text already in the note; statusNote gets that text
        // only on the next edit.
        return bindClicks(healthStatusViewModel == null ? null : healthStatusViewModel::saveRecord, R.id.tv_save);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return healthStatusViewModel == null ? null : new ObservableField[]{healthStatusViewModel.timeLabel};
    }
}
