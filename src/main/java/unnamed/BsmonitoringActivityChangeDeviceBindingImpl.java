package unnamed;

import android.view.View;

/**
 * Binding of bsmonitoring_activity_change_device, a layout with no views of its own.
 */
public class BsmonitoringActivityChangeDeviceBindingImpl extends PlainBinding {

    public BsmonitoringActivityChangeDeviceBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
