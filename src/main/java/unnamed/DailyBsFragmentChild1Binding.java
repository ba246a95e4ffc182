/*
 * Binding of the statistics part of the daily tab. Seventeen text views follow view-model fields
 * one to one, and two live data decide whether the diet and motion sections show. The remaining
 * views are exposed so the fragment can fill them itself.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.solvelin.dailybs.viewmodel.DailyBsViewModel;

/**
 * Binds dailybs_fragment_child1: the day's statistics and the counts of its records, exercises
 * and sleeps; the meal and exercise analyses show while the view model says the day has them.
 * The lists and small charts are filled by the fragment.
 */
public class DailyBsFragmentChild1Binding extends DailyBsBinding {
    /**
     * These ids pair by position with the fields texts returns, e.g. tv_tir with peakText and
     * tv_valid_data with inRangePercentText. Reordering either list alone sends texts into other
     * views.
     */
    private static final int[] TEXT_IDS = {R.id.tv_average, R.id.tv_sd, R.id.tv_cv, R.id.tv_lage, R.id.tv_tir,
            R.id.tv_tir_time, R.id.tv_tar, R.id.tv_tar_time, R.id.tv_tbr, R.id.tv_tbr_time, R.id.tv_low_events,
            R.id.tv_valid_data, R.id.tv_lbgi, R.id.tv_modd, R.id.tv_total_count, R.id.tv_sports_count,
            R.id.tv_night_count};

    public final RecyclerView rangeTimeView;
    public final RecyclerView riskView;
    public final RecyclerView clockInView;
    public final View dietLayout;
    public final RecyclerView mealTimeView;
    public final LineChart dietChart;
    public final RecyclerView foodAnalysisView;
    public final View motionLayout;
    public final RecyclerView motionTimeView;
    public final LineChart motionChart;
    public final RecyclerView motionAnalysisView;
    public final LineChart nightChart;
    public final RecyclerView nightAnalysisView;

    public DailyBsFragmentChild1Binding(DataBindingComponent bindingComponent, View root) {
        // Two extra slots, 17 and 18, follow the 17 text slots; they hold the diet and sports live
        // data watched in bind.
        super(bindingComponent, root, 2, TEXT_IDS);
        rangeTimeView = root.findViewById(R.id.rv_range_time);
        riskView = root.findViewById(R.id.rv_risk);
        clockInView = root.findViewById(R.id.rv_clock_in);
        dietLayout = root.findViewById(R.id.ll_diet);
        mealTimeView = root.findViewById(R.id.rv_meal_time);
        dietChart = root.findViewById(R.id.diet_chart);
        foodAnalysisView = root.findViewById(R.id.rv_food_analysis);
        motionLayout = root.findViewById(R.id.ll_motion);
        motionTimeView = root.findViewById(R.id.rv_motion_time);
        motionChart = root.findViewById(R.id.motion_chart);
        motionAnalysisView = root.findViewById(R.id.rv_motion_analysis);
        nightChart = root.findViewById(R.id.night_chart);
        nightAnalysisView = root.findViewById(R.id.rv_night_analysis);
        bindViews(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] texts(DailyBsViewModel vm) {
        return new ObservableField[]{vm.averageText, vm.stdText, vm.cvText, vm.lageText, vm.peakText,
                vm.durationText, vm.highAverageText, vm.highTimeText, vm.lowAverageText, vm.lowTimeText,
                vm.countText, vm.inRangePercentText, vm.lbgiText, vm.moddText, vm.totalCountText,
                vm.sportsCountText, vm.nightCountText};
    }

    @Override
    protected void bind() {
        // The text fields are bound first, then the live data. Without a view model, both sections
        // keep whatever visibility they already have.
        super.bind();
        if (viewModel != null) {
            // watch re-registers the live data on each pass. A null or false value hides the
            // section, so it stays hidden until the data says true.
            setVisible(dietLayout, watch(TEXT_IDS.length, viewModel.hasDietLiveData));
            setVisible(motionLayout, watch(TEXT_IDS.length + 1, viewModel.hasSportsLiveData));
        }
    }
}
