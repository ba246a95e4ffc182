package unnamed;

import android.view.View;

public class ActivityFillPersonalInfoBindingImpl extends ActivityFillPersonalInfoBinding {

    public ActivityFillPersonalInfoBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
