package unnamed;

import android.view.View;

public class ScanActivityCodeBindingImpl extends ScanActivityCodeBinding {

    public ScanActivityCodeBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
