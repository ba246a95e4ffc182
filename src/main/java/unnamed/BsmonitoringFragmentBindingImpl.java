/*
 * Binds the monitoring tab's top-level layout and owns three child bindings, each built over a
 * child container of the same root. A view model set here goes to every child first and is then
 * kept by the base class. unbind tears down this binding before its children. bind() reads five
 * observable fields, each in its own watched slot.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds bsmonitoring_fragment, the monitoring tab: the sensor, link and sync lines and the alarm
 * badge; its parts child1 (value panel), child3 (chart) and child4 (statistics) are bound to the
 * same view model.
 */
public class BsmonitoringFragmentBindingImpl extends BsmonitoringBinding {
    public final TextView tvStatusText;
    public final TextView ivBsWarning;
    public final TextView tvAlarmCount;
    public final TextView tvBleStatus;
    public final TextView tvLastSync;
    public final GridLayout gridBehavior;
    public final BsmonitoringFragmentChild1BindingImpl child1;
    public final BsmonitoringFragmentChild3BindingImpl child3;
    public final BsmonitoringFragmentChild4BindingImpl child4;

    public BsmonitoringFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 covers watch slots 0 to 4 used in bind().
        super(bindingComponent, root, 5);
        tvStatusText = root.findViewById(R.id.tv_status_text);
        ivBsWarning = root.findViewById(R.id.iv_bs_warning);
        tvAlarmCount = root.findViewById(R.id.tv_alarm_count);
        tvBleStatus = root.findViewById(R.id.tv_ble_status);
        tvLastSync = root.findViewById(R.id.tv_last_sync);
        gridBehavior = root.findViewById(R.id.grid_behavior);
        // Each child looks up its own views inside the given container and keeps its own watched
        // slots.
        child1 = new BsmonitoringFragmentChild1BindingImpl(bindingComponent, root.findViewById(R.id.child1));
        child3 = new BsmonitoringFragmentChild3BindingImpl(bindingComponent, root.findViewById(R.id.child3));
        child4 = new BsmonitoringFragmentChild4BindingImpl(bindingComponent, root.findViewById(R.id.child4));
        // Only the warning badge acts as a button at this level; it reaches onViewClick once a
        // view model is set.
        bindViews(root, ivBsWarning);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Children return false for other variable ids and their results are ignored; only this
        // binding's own answer is returned.
        child1.setVariable(variableId, value);
        child3.setVariable(variableId, value);
        child4.setVariable(variableId, value);
        return super.setVariable(variableId, value);
    }

    @Override
    protected void bind() {
        if (viewModel != null) {
            // Each slot index is used once and stays below the count passed to the constructor.
            setText(tvStatusText, watch(0, viewModel.statusText));
            setText(tvBleStatus, watch(1, viewModel.bleStatusText));
            setText(tvLastSync, watch(2, viewModel.lastSyncText));
            // Visibility is applied before the count text. With a null view model none of these
            // views is touched, so they keep their last values.
            setVisible(tvAlarmCount, watch(3, viewModel.alarmCountVisible));
            setText(tvAlarmCount, watch(4, viewModel.alarmCountText));
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        child1.unbind();
        child3.unbind();
        child4.unbind();
    }
}
