/*
 * Concrete connect-failure binding; its constructor only forwards to the base.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityConnectSensorFailBindingImpl extends ActivityConnectSensorFailBinding {

    public ActivityConnectSensorFailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
