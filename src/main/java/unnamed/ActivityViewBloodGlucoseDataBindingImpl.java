/*
 * Concrete binding for the blood glucose data screen that adds nothing and only forwards its
 * arguments to the parent.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityViewBloodGlucoseDataBindingImpl extends ActivityViewBloodGlucoseDataBinding {

    public ActivityViewBloodGlucoseDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
