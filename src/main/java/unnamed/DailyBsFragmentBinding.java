/*
 * Binding of the daily tab's root layout, owning two child bindings for its nested parts. Setting
 * the view model forwards it to both children before this binding keeps it. Unbinding releases all
 * three, so the children follow the root's view model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.dailybs.viewmodel.DailyBsViewModel;

/**
 * Binds dailybs_fragment, the daily tab: the chosen day's date between the previous and next day
 * buttons; its parts, the chart card (chartLayout) and the statistics and analyses (child1), are
 * bound to the same view model.
 */
public class DailyBsFragmentBinding extends DailyBsBinding {
    public final View statusBarView;
    public final View dateLayout;
    public final TextView previousDayView;
    public final TextView nextDayView;
    public final DailyBsFragmentChild0Binding chartLayout;
    public final DailyBsFragmentChild1Binding child1;

    public DailyBsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are no live-data slots. The four date texts fill slots 0 to 3 in the order texts
        // returns them.
        super(bindingComponent, root, 0, R.id.tv_year, R.id.tv_month, R.id.tv_day, R.id.tv_week);
        statusBarView = root.findViewById(R.id.status_bar_view);
        dateLayout = root.findViewById(R.id.ll_date);
        previousDayView = root.findViewById(R.id.tv_day_before);
        nextDayView = root.findViewById(R.id.tv_day_next);
        // Each child is built on its own sub-root, so the child finds its ids only within that
        // part of the layout.
        chartLayout = new DailyBsFragmentChild0Binding(bindingComponent, root.findViewById(R.id.chart_layout));
        child1 = new DailyBsFragmentChild1Binding(bindingComponent, root.findViewById(R.id.child1));
        bindViews(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The children are told first and their results are ignored. The returned value is this
        // binding's own answer, true only for BR.viewModel.
        chartLayout.setVariable(variableId, value);
        child1.setVariable(variableId, value);
        return super.setVariable(variableId, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] texts(DailyBsViewModel vm) {
        return new ObservableField[]{vm.yearText, vm.monthText, vm.dayText, vm.weekdayText};
    }

    @Override
    public void unbind() {
        // The root is released first, then each child, since the children hold their own
        // registrations.
        super.unbind();
        chartLayout.unbind();
        child1.unbind();
    }
}
