/*
 * Finds the day list, the chart and the summary view in the root by id, and holds the view model
 * without binding any of its data.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.solvelin.dailytrendchart.viewmodel.MultiDayStackViewModel;

/**
 * Binding of dailytrendchart_fragment_multi_day_stack_child1: the day chips, the chart of the
 * days' curves and the summary text, which the fragment fills from the view model's events.
 */
public class MultiDayStackChildBinding extends PlainBinding {
    public final RecyclerView dateRecyclerView;
    public final LineChart lineChart;
    public final TextView interpretationView;
    public MultiDayStackViewModel viewModel;

    public MultiDayStackChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The ids differ from the field names; a layout missing one of them leaves that field
        // null.
        this.dateRecyclerView = root.findViewById(R.id.rv_date);
        this.lineChart = root.findViewById(R.id.line_chart);
        this.interpretationView = root.findViewById(R.id.tv_interpretation);
    }

    public void setViewModel(MultiDayStackViewModel viewModel) {
        // Only stores the model; no view is updated or observed here.
        this.viewModel = viewModel;
    }
}
