/*
 * Ties the FillPersonalInfoViewModel set as the variable first to six text views and four
 * clickable rows. setVariable stores the model and binds the clicks. textFields hands the base
 * class the model's fields in the same order the views were given to showTexts, and that order is
 * how they pair. Until a model is set, both pass null.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.personalcenter.viewmodel.FillPersonalInfoViewModel;

/**
 * Binds the wizard's first page: nickname and target range both ways, type, condition and unit
 * one way, and the rows and the next button to FillPersonalInfoViewModel.onClick.
 */
public class ViewFillPersonalInfo1BindingImpl extends FillPersonalInfoPageOneBinding {
    public FillPersonalInfoViewModel first;

    public ViewFillPersonalInfo1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are six observable slots, one for each field that textFields returns.
        super(bindingComponent, root, 6);
        root.setTag(null);
        setRootTag(root);
        showTexts(3, root.findViewById(R.id.et_nick_name), root.findViewById(R.id.decimal_input_one),
                root.findViewById(R.id.decimal_input_two), root.findViewById(R.id.tv_tnb_type),
                root.findViewById(R.id.tv_condition), root.findViewById(R.id.tv_bs_unit));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id leaves first as it was and returns false.
        if (BR.first != variableId) {
            return false;
        }
        first = (FillPersonalInfoViewModel) value;
        return bindClicks(first == null ? null : first::onClick,
                R.id.rl_tnb_type, R.id.cst_condition, R.id.rl_bs_unit, R.id.tv_next_step1);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return first == null ? null : new ObservableField[]{first.nickName, first.upperLimit, first.lowerLimit,
                first.drTypeName, first.conditionName, first.unit};
    }
}
