/*
 * Carries no view fields. The constructor only passes its arguments on to ExpressionBinding, and
 * bind asks DataBindingUtil for the binding of the given layout id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of personalcenter_view_fill_personal_info1, the wizard's first page.
 */
public abstract class FillPersonalInfoPageOneBinding extends ExpressionBinding {

    public FillPersonalInfoPageOneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The result is typed as this abstract class; the concrete binding comes from DataBindingUtil.
     */
    public static FillPersonalInfoPageOneBinding bind(View view) {
        return DataBindingUtil.bind(view, PersonalCenterLayoutIds.personalcenter_view_fill_personal_info1);
    }
}
