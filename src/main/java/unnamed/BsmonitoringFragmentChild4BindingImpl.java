/*
 * Fills the statistics card from six text fields of BsMonitoringViewModel, one watched slot each.
 * The card has no buttons, so bindViews gets only the root. The values arrive as text and this
 * binding does no math on them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds bsmonitoring_fragment_child4, the statistics: time in range, the highest and lowest
 * readings with their times, and the fluctuation between them.
 */
public class BsmonitoringFragmentChild4BindingImpl extends BsmonitoringBinding {
    public final TextView tvInRange;
    public final TextView tvMaxGlucose;
    public final TextView tvMaxTime;
    public final TextView tvMinGlucose;
    public final TextView tvMinTime;
    public final TextView tvGlucoseRange;

    public BsmonitoringFragmentChild4BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 equals watch slots 0 to 5 below.
        super(bindingComponent, root, 6);
        tvInRange = root.findViewById(R.id.tv_in_range);
        tvMaxGlucose = root.findViewById(R.id.tv_max_glucose);
        tvMaxTime = root.findViewById(R.id.tv_max_time);
        tvMinGlucose = root.findViewById(R.id.tv_min_glucose);
        tvMinTime = root.findViewById(R.id.tv_min_time);
        tvGlucoseRange = root.findViewById(R.id.tv_glucose_range);
        bindViews(root);
    }

    @Override
    protected void bind() {
        // A null view model leaves the six views showing whatever they last held.
        if (viewModel != null) {
            setText(tvInRange, watch(0, viewModel.inRangePercent));
            setText(tvMaxGlucose, watch(1, viewModel.maxGlucoseText));
            setText(tvMaxTime, watch(2, viewModel.maxTimeText));
            setText(tvMinGlucose, watch(3, viewModel.minGlucoseText));
            setText(tvMinTime, watch(4, viewModel.minTimeText));
            setText(tvGlucoseRange, watch(5, viewModel.glucoseRangeText));
        }
    }
}
