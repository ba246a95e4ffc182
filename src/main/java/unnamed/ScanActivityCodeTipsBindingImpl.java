/*
 * A concrete subclass that adds nothing, so the tips binding can be created; all its behaviour
 * comes from PlainBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ScanActivityCodeTipsBindingImpl extends ScanActivityCodeTipsBinding {

    public ScanActivityCodeTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
