package unnamed;

import android.view.View;

public class ActivityMyReportBindingImpl extends MyReportBinding {

    public ActivityMyReportBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
