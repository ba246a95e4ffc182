package unnamed;

import android.view.View;

public class ActivityMyDeviceBindingImpl extends MyDeviceBinding {

    public ActivityMyDeviceBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
