/*
 * Connects the alarm settings layout to BsParamViewModel. The constructor lists six text views and
 * textFields returns six fields in the same order, pairing them by position, with both unit labels
 * reading unitLiveData. setVariable stores the view model and rewires the two clickable rows. bind
 * adds the sound row's visibility, watched on observable slot 6.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.personalcenter.viewmodel.BsParamViewModel;

/**
 * Binds personalcenter_activity_bs_param: the thresholds both ways, unit, style and sound one way,
 * the sound row shown while voiceFieldVisible is not false, and the style and sound rows to
 * BsParamViewModel.onClick.
 */
public class ActivityBsParamBindingImpl extends ActivityBsParamBinding {
    private final View voiceRow;

    public ActivityBsParamBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots: one per text field, plus voiceFieldVisible at index 6.
        super(bindingComponent, root, 7);
        voiceRow = root.findViewById(R.id.ll_bs_warning_voice);
        // Clearing the root's tag before setRootTag lets this binding claim the root view.
        root.setTag(null);
        setRootTag(root);
        showTexts(2, firstDecimalInput, secondDecimalInput, root.findViewById(R.id.tv_high_unit),
                root.findViewById(R.id.tv_low_unit), root.findViewById(R.id.tv_warning_style),
                root.findViewById(R.id.tv_warning_voice));
        // Marks everything dirty, so the first binding pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false.
        if (BR.vm != variableId) {
            return false;
        }
        vm = (BsParamViewModel) value;
        // A null vm removes both rows' listeners. bindClicks' result becomes the answer to
        // setVariable.
        return bindClicks(vm == null ? null : vm::onClick, R.id.ll_bs_warning_voice, R.id.rl_bs_warning_style);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        // Returns null while no vm is set. The order must match the views given to showTexts,
        // which is why unitLiveData appears twice.
        return vm == null ? null : new ObservableField[]{vm.highTargetLiveData, vm.lowTargetLiveData,
                vm.unitLiveData, vm.unitLiveData, vm.alarmTypeText, vm.voiceFileText};
    }

    @Override
    protected void bind() {
        super.bind();
        if (vm != null) {
            // Registering slot 6 makes a change to voiceFieldVisible trigger a rebind. Only an
            // explicit FALSE hides the row; null counts as visible.
            updateRegistration(6, vm.voiceFieldVisible);
            voiceRow.setVisibility(Boolean.FALSE.equals(vm.voiceFieldVisible.get()) ? View.GONE : View.VISIBLE);
        }
    }
}
