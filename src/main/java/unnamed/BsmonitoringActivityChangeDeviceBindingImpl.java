/*
 * Gives the change-device layout a binding that only passes its root up to PlainBinding, with no
 * views or variables to bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of bsmonitoring_activity_change_device, a layout with no views of its own.
 */
public class BsmonitoringActivityChangeDeviceBindingImpl extends PlainBinding {

    public BsmonitoringActivityChangeDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
