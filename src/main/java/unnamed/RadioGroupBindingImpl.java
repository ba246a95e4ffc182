/*
 * Creates the main screen's binding: it finds the container, the radio group and the four tab
 * buttons and hands them to RadioGroupBinding. With no expressions, all refresh methods do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

/**
 * Binds launcher_activity_main, which has no binding expressions; it holds the main view model.
 */
public class RadioGroupBindingImpl extends RadioGroupBinding {

    public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each view is found by id and cast to its widget type; the 0 means there are no
        // observable fields.
        super(bindingComponent, root, 0, (FrameLayout) root.findViewById(R.id.fr_container),
                (RadioGroup) root.findViewById(R.id.rg_main), (RadioButton) root.findViewById(R.id.rb_bs_monitoring),
                (RadioButton) root.findViewById(R.id.rb_daily_blood_sugar), (RadioButton) root.findViewById(R.id.rb_daily_trend_chart),
                (RadioButton) root.findViewById(R.id.rb_personal_center));
        // The root's tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for BR.mainViewModel, without storing the value; any other id gives
        // false.
        return BR.mainViewModel == variableId;
    }

    @Override
    public void executeBindings() {
    }
}
