package unnamed;

import android.view.View;

public class ScanActivityCodeTipsBindingImpl extends ScanActivityCodeTipsBinding {

    public ScanActivityCodeTipsBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
