/*
 * Looks up the recycler view and the empty-state view of its layout root once, at construction. A
 * screen can then fill the list or show the empty view. It binds no variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of personalcenter_fragment_alarm_events.
 */
public class FragmentAlarmEventsBindingImpl extends PlainBinding {
    public final RecyclerView recyclerView;
    public final View emptyView;

    public FragmentAlarmEventsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
    }
}
