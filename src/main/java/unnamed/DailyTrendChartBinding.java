/*
 * Binding of the daily trend chart screen, with one bound text: the title follows the view model's
 * titleText. The constructor finds the views, tags the root, registers the title view and requests
 * a first pass. setVariable swaps the view model and rebinds.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.dailytrendchart.viewmodel.DailyTrendChartViewModel;

/**
 * Binds dailytrendchart_fragment_daily_trend_chart: the title to DailyTrendChartViewModel.titleText
 * (the readings' date range); the page tabs and the page container are the fragment's.
 */
public class DailyTrendChartBinding extends ExpressionBinding {
    public final TextView titleView;
    public final RadioGroup pageGroup;
    public final RadioButton multiDayButton;
    public DailyTrendChartViewModel viewModel;

    public DailyTrendChartBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, for titleText. showTexts(0, ...) makes the title one-way.
        super(bindingComponent, root, 1);
        this.titleView = root.findViewById(R.id.tv_title);
        this.pageGroup = root.findViewById(R.id.rg_page);
        this.multiDayButton = root.findViewById(R.id.rb_multi_day);
        // The layout's own tag is cleared and this binding is stored as the root's tag, before the
        // first pass is requested.
        root.setTag(null);
        setRootTag(root);
        showTexts(0, titleView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (DailyTrendChartViewModel) value;
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        // A one-element array pairs titleText with titleView, the only view given to showTexts.
        return viewModel == null ? null : new ObservableField[]{viewModel.titleText};
    }
}
