package unnamed;

import android.view.View;

/**
 * Binding of personalcenter_fragment_alarm_events.
 */
public class FragmentAlarmEventsBindingImpl extends PlainBinding {

    public FragmentAlarmEventsBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
