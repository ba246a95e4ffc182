/*
 * A concrete form of ScanActivityCodeBinding that adds nothing, so the binding can be created.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ScanActivityCodeBindingImpl extends ScanActivityCodeBinding {

    public ScanActivityCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
