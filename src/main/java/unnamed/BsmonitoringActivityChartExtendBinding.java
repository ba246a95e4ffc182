/*
 * Holds the chart-extend layout's back button, line chart and title, each looked up once by id in
 * the constructor and kept as a final field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of bsmonitoring_activity_chart_extend.
 */
public abstract class BsmonitoringActivityChartExtendBinding extends PlainBinding {
    public final TextView ivBack;
    public final LineChart lineChart;
    public final TextView tvTitle;

    /**
     * If the layout has no view with one of these ids, the matching field stays null.
     */
    public BsmonitoringActivityChartExtendBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.ivBack = root.findViewById(R.id.iv_back);
        this.lineChart = root.findViewById(R.id.line_chart);
        this.tvTitle = root.findViewById(R.id.tv_title);
    }
}
