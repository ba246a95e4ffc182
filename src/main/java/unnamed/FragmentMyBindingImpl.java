/*
 * Keeps nickNameText tied to the view model's nickName. The constructor registers that text view
 * as slot 0. setVariable stores the model and invalidates. textFields then hands back the one
 * observable field that slot 0 shows.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.personalcenter.viewmodel.PersonalCenterViewModel;

/**
 * Binds personalcenter_fragment_my: the nickname one way.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One local field: the nickname.
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        showTexts(0, nickNameText);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false, and the stored model is left as it was.
        if (BR.personalCenterVariable != variableId) {
            return false;
        }
        personalCenterVariable = (PersonalCenterViewModel) value;
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        // Without a model there is nothing to show; with one, index 0 matches the slot given to
        // showTexts.
        return personalCenterVariable == null ? null : new ObservableField[]{personalCenterVariable.nickName};
    }
}
