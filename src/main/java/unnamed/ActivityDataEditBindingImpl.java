/*
 * Wires a data-edit screen's views to a DataEditViewModel. The constructor hands six text views to
 * showTexts and calls invalidateAll. setVariable stores the view model and attaches its onClick to
 * five views. textFields returns null until a view model has been set through setVariable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.personalcenter.viewmodel.DataEditViewModel;

/**
 * Binds personalcenter_activity_data_edit: nickname and targets both ways, type, condition and
 * unit one way, and the rows and buttons to DataEditViewModel.onClick.
 */
public class ActivityDataEditBindingImpl extends PersonalDataEditBinding {

    public ActivityDataEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        root.setTag(null);
        setRootTag(root);
        showTexts(3, root.findViewById(R.id.et_nick_name), decimalInputOne, decimalInputTwo,
                root.findViewById(R.id.tv_tnb_type), root.findViewById(R.id.tv_condition), root.findViewById(R.id.tv_bs_unit));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false, and the stored view model is left as it
        // was.
        if (BR.dataEditViewModel != variableId) {
            return false;
        }
        dataEditViewModel = (DataEditViewModel) value;
        return bindClicks(dataEditViewModel == null ? null : dataEditViewModel::onClick,
                R.id.rl_tnb_type, R.id.cst_condition, R.id.rl_bs_unit, R.id.iv_back, R.id.tv_finish);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        DataEditViewModel vm = dataEditViewModel;
        // Listed in the same order as the views given to showTexts in the constructor.
        return vm == null ? null : new ObservableField[]{vm.nickNameLiveData, vm.upperTargetText, vm.lowerTargetText,
                vm.drTypeText, vm.conditionText, vm.unitText};
    }
}
