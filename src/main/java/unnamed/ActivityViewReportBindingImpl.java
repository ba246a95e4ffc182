package unnamed;

import android.view.View;

public class ActivityViewReportBindingImpl extends ActivityViewReportBinding {

    public ActivityViewReportBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
