/*
 * Binding of the chart card nested in the daily tab. It shows two view-model texts and exposes the
 * enlarge icon, the chart and the event view for the fragment to drive.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.github.mikephil.charting.charts.LineChart;
import com.solvelin.common.view.EventRecordProgressView;
import com.solvelin.dailybs.viewmodel.DailyBsViewModel;

/**
 * Binds dailybs_fragment_child0, the chart card: the unit and the target range, enlarge, the
 * day's chart and its life-event time line.
 */
public class DailyBsFragmentChild0Binding extends DailyBsBinding {
    public final View extendView;
    public final LineChart lineChart;
    public final EventRecordProgressView eventRecordView;

    public DailyBsFragmentChild0Binding(DataBindingComponent bindingComponent, View root) {
        // Two text slots, unit then range, paired by position with statusText and rangeText; there
        // are no live-data slots.
        super(bindingComponent, root, 0, R.id.tv_unit, R.id.tv_range);
        extendView = root.findViewById(R.id.iv_extend);
        lineChart = root.findViewById(R.id.line_chart);
        eventRecordView = root.findViewById(R.id.event_record_view);
        bindViews(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] texts(DailyBsViewModel vm) {
        return new ObservableField[]{vm.statusText, vm.rangeText};
    }
}
