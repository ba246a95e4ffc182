package unnamed;

import android.view.View;

public class BsmonitoringActivityChartExtendBindingImpl extends BsmonitoringActivityChartExtendBinding {

    public BsmonitoringActivityChartExtendBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
