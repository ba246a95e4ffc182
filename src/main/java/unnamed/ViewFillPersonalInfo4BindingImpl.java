/*
 * Works like the first page, but for the model set as second: six text views pair by position with
 * the fields of textFields, with the unit field filling both unit labels. bind adds a seventh
 * observable, vibrateEnabled, so a change to it redraws the voice row.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.personalcenter.viewmodel.FillPersonalInfoViewModel;

/**
 * Binds the wizard's alarm page: the thresholds both ways, unit, style and sound one way, the
 * sound row shown unless the style is vibration alone, and the rows and the finish button to
 * FillPersonalInfoViewModel.onClick.
 */
public class ViewFillPersonalInfo4BindingImpl extends FillPersonalInfoPageFourBinding {
    private final View voiceRow;
    public FillPersonalInfoViewModel second;

    public ViewFillPersonalInfo4BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six for the text fields and the last for vibrateEnabled, which bind
        // registers.
        super(bindingComponent, root, 7);
        // Looked up once here, because bind shows or hides it on every pass.
        voiceRow = root.findViewById(R.id.rl_bs_warning_voice);
        root.setTag(null);
        setRootTag(root);
        showTexts(2, root.findViewById(R.id.first_decimal_input), root.findViewById(R.id.second_decimal_input),
                root.findViewById(R.id.tv_high_unit), root.findViewById(R.id.tv_low_unit),
                root.findViewById(R.id.tv_warning_style), root.findViewById(R.id.tv_warning_voice));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.second != variableId) {
            return false;
        }
        second = (FillPersonalInfoViewModel) value;
        return bindClicks(second == null ? null : second::onClick,
                R.id.rl_bs_warning_style, R.id.rl_bs_warning_voice, R.id.tv_finish);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        // unit appears twice, once for the high unit label and once for the low one.
        return second == null ? null : new ObservableField[]{second.alarmUpperLimit, second.alarmLowerLimit,
                second.unit, second.unit, second.warningStyleName, second.warningVoiceName};
    }

    @Override
    protected void bind() {
        super.bind();
        if (second != null) {
            // Slot 6 is the one left after the six text fields; registering on each bind keeps the
            // row's visibility in step with the model.
            updateRegistration(6, second.vibrateEnabled);
            // Only an explicit false hides the row; a null value leaves it visible.
            voiceRow.setVisibility(Boolean.FALSE.equals(second.vibrateEnabled.get()) ? View.GONE : View.VISIBLE);
        }
    }
}
