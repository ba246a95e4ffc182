/*
 * Keeps two parallel lists in step: the adapter's date beans, set from multiDayDatesEvent, and
 * dayGroups, set from dayGroupsEvent, where index i of each is the same day. A chip tap flips that
 * day's select flag, has the view model recompute the summary over all beans, and redraws. A new
 * dayGroups list also redraws. showDays builds one data set per selected day and writes the view
 * model's interpretation.
 */
package com.solvelin.dailytrendchart.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.BloodGlucoseEntity.MultiDayDateBean;
import com.solvelin.dailytrendchart.adapter.DateChipAdapter;
import com.solvelin.dailytrendchart.entity.ChartInterpretationEntity;
import com.solvelin.dailytrendchart.viewmodel.MultiDayStackViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChartUtils;
import unnamed.GlucoseFormatter;
import unnamed.MultiDayStackBinding;
import unnamed.R;
import unnamed.TrendChartLayoutIds;
import unnamed.UserManager;

/**
 * The multi-day page: one curve per day over the hours of the day, chips that choose the days, and
 * the chosen days' best and worst time in range.
 */
public class MultiDayStackFragment extends TrendPageFragment<MultiDayStackBinding, MultiDayStackViewModel> {
    /**
     * Final, so the click listener and the observers always act on the same adapter; only its list
     * gets replaced.
     */
    public final DateChipAdapter adapter = new DateChipAdapter();
    /**
     * The readings of each day, in the order of the adapter's days.
     */
    public List<List<BloodGlucoseEntity>> dayGroups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return TrendChartLayoutIds.dailytrendchart_fragment_multi_day_stack;
    }

    @Override
    public void initView() {
        LineChart chart = binding.childBinding.lineChart;
        ChartUtils.initLineChart(activity, chart, true);
        ChartUtils.setInteractive(chart, false);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(24 * 60);
        // Four chips per row.
        binding.childBinding.dateRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.childBinding.dateRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((chips, view, position) -> {
            MultiDayDateBean bean = adapter.getItem(position);
            // The bean is changed in place, so the list handed to computeDayStats below already
            // carries the new choice.
            bean.setSelect(!bean.isSelect());
            // Repaints only this chip, in its new colour.
            adapter.notifyItemChanged(position);
            // Must run before showDays, because showDays reads viewModel.interpretation as this
            // call leaves it.
            viewModel.computeDayStats(adapter.getData());
            showDays();
        });
        // Comes last because the base initView runs reload, which needs the chart and chips
        // already set up.
        super.initView();
    }

    @Override
    public void observeData() {
        // Replacing the chips does not redraw. The chart changes only when dayGroupsEvent
        // delivers, which reads the chips by index.
        viewModel.multiDayDatesEvent.observe(this, adapter::setList);
        viewModel.dayGroupsEvent.observe(this, groups -> {
            dayGroups = groups;
            showDays();
        });
    }

    @Override
    public void reload() {
        viewModel.loadMultiDayData();
    }

    /**
     * Draws the chosen days, x being the minutes since the day's midnight, and writes the summary.
     */
    private void showDays() {
        LineData data = new LineData();
        // The loop runs over dayGroups but reads beans by the same index, so the adapter must hold
        // at least dayGroups.size() items, or getItem fails.
        for (int i = 0; i < dayGroups.size(); i++) {
            MultiDayDateBean bean = adapter.getItem(i);
            if (bean.isSelect()) {
                List<Entry> entries = new ArrayList<>();
                for (BloodGlucoseEntity entity : dayGroups.get(i)) {
                    // x is the minutes since the bean's start. Worked example: a reading 5,400,000
                    // ms after getStartMills gives 5,400,000 / 60000 = 90 minutes.
                    entries.add(new Entry((entity.getProcessedTimeMill() - bean.getStartMills()) / 60000f,
                            GlucoseFormatter.format(entity.getGlucoseValue())));
                }
                LineDataSet dataSet = new LineDataSet(entries, bean.getDate());
                // Each line takes its chip's colour, so a line and its chip match.
                dataSet.setColor(bean.getBgColor());
                data.addDataSet(dataSet);
            }
        }
        LineChart chart = binding.childBinding.lineChart;
        // With no day selected the chart gets null rather than empty data, and shows its no-data
        // state.
        chart.setData(data.getDataSetCount() == 0 ? null : data);
        ChartUtils.setTargetRange(chart, UserManager.getTargetHigh(), UserManager.getTargetLow());
        ChartUtils.refreshChart(chart, true);
        ChartInterpretationEntity summary = viewModel.interpretation;
        // A null best-day date clears the text. Otherwise the seven summary values fill the
        // placeholders in order: hours, then the best day's date, share and duration, then the
        // worst day's.
        binding.childBinding.interpretationView.setText(summary.getMaxTirDate() == null ? ""
                : getString(R.string.dailytrendchart_interpretation, summary.getTime(), summary.getMaxTirDate(),
                summary.getMaxTirPercent(), summary.getMaxTirTime(), summary.getMinTirDate(),
                summary.getMinTirPercent(), summary.getMinTirTime()));
    }
}
