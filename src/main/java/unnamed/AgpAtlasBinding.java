/*
 * Binds seventeen text views of the AGP screen to text fields of an AgpAtlasViewModel; the
 * LineChart is only looked up. The constructor resolves TEXT_IDS into views, hands them to
 * showTexts and invalidates. setVariable stores the view model and invalidates again, after which
 * textFields supplies the view model's fields in the same order as TEXT_IDS.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.github.mikephil.charting.charts.LineChart;
import com.solvelin.dailytrendchart.viewmodel.AgpAtlasViewModel;

/**
 * Binds dailytrendchart_fragment_agp_atlas: the unit, the statistics and their targets to
 * AgpAtlasViewModel's text fields; the chart is drawn by the fragment.
 */
public class AgpAtlasBinding extends ExpressionBinding {
    /**
     * Its length also sets the local field count passed to the parent. A new id here therefore
     * needs an entry at the same index in textFields, so the two stay the same length.
     */
    private static final int[] TEXT_IDS = {R.id.tv_unit, R.id.tv_mean, R.id.tv_std, R.id.tv_cv,
            R.id.tv_in_range_percent, R.id.tv_in_range_duration, R.id.tv_high_percent, R.id.tv_high_duration,
            R.id.tv_low_percent, R.id.tv_low_duration, R.id.tv_control_target, R.id.tv_suggested_upper,
            R.id.tv_suggested_lower, R.id.tv_gmi_target, R.id.tv_cv_target, R.id.tv_tir_target, R.id.tv_range};
    public final LineChart agpChart;
    public AgpAtlasViewModel viewModel;

    public AgpAtlasBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, TEXT_IDS.length);
        this.agpChart = root.findViewById(R.id.agp_chart);
        TextView[] texts = new TextView[TEXT_IDS.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = root.findViewById(TEXT_IDS[i]);
        }
        root.setTag(null);
        setRootTag(root);
        showTexts(0, texts);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (AgpAtlasViewModel) value;
        // Invalidates so that the new view model's fields are read through textFields.
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        // Reads the field once, so the null check and the array use the same object.
        AgpAtlasViewModel vm = viewModel;
        return vm == null ? null : new ObservableField[]{vm.titleText, vm.meanText, vm.stdText, vm.cvText,
                vm.inRangePercent, vm.inRangeDuration, vm.highPercent, vm.highDuration, vm.lowPercent,
                vm.lowDuration, vm.controlTargetLabel, vm.suggestedUpperLabel, vm.suggestedLowerLabel,
                vm.gmiTargetLabel, vm.cvTargetLabel, vm.tirTargetLabel, vm.rangeLabel};
    }
}

