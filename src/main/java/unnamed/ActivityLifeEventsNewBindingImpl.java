package unnamed;

import android.view.View;

public class ActivityLifeEventsNewBindingImpl extends LifeEventsNewBinding {

    public ActivityLifeEventsNewBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
