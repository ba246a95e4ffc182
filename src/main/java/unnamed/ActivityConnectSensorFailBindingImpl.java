package unnamed;

import android.view.View;

public class ActivityConnectSensorFailBindingImpl extends ActivityConnectSensorFailBinding {

    public ActivityConnectSensorFailBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
