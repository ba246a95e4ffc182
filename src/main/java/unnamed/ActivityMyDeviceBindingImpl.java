/*
 * Concrete MyDeviceBinding that adds nothing and only forwards its arguments to the parent.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMyDeviceBindingImpl extends MyDeviceBinding {

    public ActivityMyDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
