package unnamed;

import android.view.View;

public class ActivityViewBloodGlucoseDataBindingImpl extends ActivityViewBloodGlucoseDataBinding {

    public ActivityViewBloodGlucoseDataBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
