package unnamed;

import android.view.View;

public class ActivityDataSharingBindingImpl extends ActivityDataSharingBinding {

    public ActivityDataSharingBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
