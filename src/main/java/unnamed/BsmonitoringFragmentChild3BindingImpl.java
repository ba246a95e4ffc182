/*
 * Binds the chart card: four radio buttons and the enlarge link send clicks to onViewClick. bind()
 * checks the button of the selected hours and fills the latest reading's time and value. The line
 * chart and event timeline are only looked up here, and no binding writes to them.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.LineChart;
import com.solvelin.common.view.EventRecordProgressView;

/**
 * Binds bsmonitoring_fragment_child3, the chart card: the 3, 6, 12 and 24 hour buttons (the
 * selected hours checked), enlarge, the latest reading's time and value, the chart and the event
 * timeline.
 */
public class BsmonitoringFragmentChild3BindingImpl extends BsmonitoringBinding {
    /**
     * Index i pairs with hourButtons[i], so both arrays must keep the same order and length.
     */
    private static final int[] HOURS = {3, 6, 12, 24};

    public final RadioGroup rgHours;
    public final RadioButton[] hourButtons;
    public final TextView ivExtend;
    public final TextView tvIndex;
    public final TextView tvGlucoseText;
    public final LineChart lineChart;
    public final EventRecordProgressView eventRecordView;

    public BsmonitoringFragmentChild3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, for selectedHours, indexText and glucoseText.
        super(bindingComponent, root, 3);
        rgHours = root.findViewById(R.id.rg_hours);
        hourButtons = new RadioButton[]{root.findViewById(R.id.rb_six), root.findViewById(R.id.rb_twelve),
                root.findViewById(R.id.rb_twenty_four), root.findViewById(R.id.rb_forty_eight)};
        ivExtend = root.findViewById(R.id.iv_extend);
        tvIndex = root.findViewById(R.id.tv_index);
        tvGlucoseText = root.findViewById(R.id.tv_glucose_text);
        lineChart = root.findViewById(R.id.line_chart);
        eventRecordView = root.findViewById(R.id.event_record_view);
        bindViews(root, hourButtons[0], hourButtons[1], hourButtons[2], hourButtons[3], ivExtend);
    }

    @Override
    protected void bind() {
        if (viewModel == null) {
            return;
        }
        Integer hours = watch(0, viewModel.selectedHours);
        // With selectedHours 12, the match is at index 2 and the third button is checked. A null
        // value, or one not listed such as 8, checks nothing and leaves the previous choice in
        // place.
        for (int i = 0; i < HOURS.length; i++) {
            if (hours != null && hours == HOURS[i]) {
                rgHours.check(hourButtons[i].getId());
            }
        }
        setText(tvIndex, watch(1, viewModel.indexText));
        setText(tvGlucoseText, watch(2, viewModel.glucoseText));
    }
}
