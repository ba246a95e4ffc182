/*
 * Draws the AGP page from its view model. reload sets the unit title and the target labels, then
 * starts a load; each load ends in refresh, which clears the chart. finishEvent then triggers
 * drawCurves, which stacks five percentile arrays as data sets whose fills overlap in the order
 * added. addCurve places each bin at its minute of the day on an axis fixed to a whole day, with
 * touch turned off.
 */
package com.solvelin.dailytrendchart.fragment;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.solvelin.common.utils.JniUtils;
import com.solvelin.dailytrendchart.viewmodel.AgpAtlasViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgpAtlasBinding;
import unnamed.ChartUtils;
import unnamed.UserPreferences;
import unnamed.GlucoseFormatter;
import unnamed.R;
import unnamed.TrendChartLayoutIds;
import unnamed.UserManager;

/**
 * The AGP page: the statistics of the readings, and over more than five days their 10th to 90th
 * percentile curves through the day, with the target range.
 */
public class AgpAtlasFragment extends TrendPageFragment<AgpAtlasBinding, AgpAtlasViewModel> {
    /**
     * OUTER_BAND fills the 10th-to-25th and 75th-to-90th spans, and INNER_BAND fills the
     * 25th-to-75th span. MEDIAN is the colour of the 50th percentile line only.
     */
    private static final int OUTER_BAND = 0xFFBFD7FF;
    private static final int INNER_BAND = 0xFF7FAAF5;
    private static final int MEDIAN = 0xFF1F4FB5;

    @Override
    public int getLayoutId() {
        return TrendChartLayoutIds.dailytrendchart_fragment_agp_atlas;
    }

    @Override
    public void initView() {
        LineChart chart = binding.agpChart;
        ChartUtils.initLineChart(activity, chart, true);
        // This text shows whenever the chart holds no data, which is the case from refresh's clear
        // until finishEvent draws again.
        chart.setNoDataText(getString(R.string.dailytrendchart_agp_not_enough));
        ChartUtils.setInteractive(chart, false);
        chart.getXAxis().setAxisMinimum(0);
        // 24 * 60 = 1440 minutes, the same unit addCurve uses for x. A whole day always spans the
        // axis, however few bins hold data.
        chart.getXAxis().setAxisMaximum(24 * 60);
        // Comes last because the base initView runs reload, and the chart must be set up before
        // the first load starts.
        super.initView();
    }

    @Override
    public void observeData() {
        // The event's value is ignored; it only signals that the percentile arrays are ready to
        // read.
        viewModel.finishEvent.observe(this, nothing -> drawCurves());
    }

    @Override
    public void reload() {
        // The unit is read again on every reload, so a unit change reaches the title the next time
        // the page reloads.
        viewModel.titleText.set(UserPreferences.getInstance().getUnit(UserManager.getUserId()));
        viewModel.updateTargetLabels();
        viewModel.loadGlucoseData();
    }

    /**
     * Each load ends here; only a load over more than five days draws the curves again.
     */
    @Override
    public void refresh() {
        // The base refresh hides the loading prompt. The clear then leaves the no-data text
        // showing until a long enough load draws the curves again.
        super.refresh();
        binding.agpChart.clear();
    }

    /**
     * The bands are fills down to the axis, each curve's fill covering the one before below it: the
     * 90th percentile's, the 75th's, the 25th's, then the 10th's in the background colour.
     */
    private void drawCurves() {
        LineData data = new LineData();
        addCurve(data, viewModel.agpPercentile90, OUTER_BAND, OUTER_BAND);
        addCurve(data, viewModel.agpPercentile75, INNER_BAND, INNER_BAND);
        addCurve(data, viewModel.agpPercentile25, OUTER_BAND, OUTER_BAND);
        // Filling the 10th percentile with white paints over the outer band beneath it, so colour
        // remains only between the 10th and 90th curves.
        addCurve(data, viewModel.agpPercentile10, OUTER_BAND, Color.WHITE);
        // A fill colour of 0 turns filling off in addCurve, so the median is a bare line drawn
        // over the bands.
        addCurve(data, viewModel.agpPercentile50, MEDIAN, 0);
        binding.agpChart.setData(data);
        // The target lines come from the user's limits at the moment of drawing, not from the view
        // model.
        ChartUtils.setTargetRange(binding.agpChart, UserManager.getTargetHigh(), UserManager.getTargetLow());
        ChartUtils.refreshChart(binding.agpChart, true);
    }

    /**
     * x is the bin's start in minutes of the day; bins without readings are left out.
     */
    private void addCurve(LineData data, float[] curve, int color, int fillColor) {
        List<Entry> entries = new ArrayList<>();
        for (int bin = 0; bin < curve.length; bin++) {
            // NaN marks a bin without readings. Skipping it adds no point, so the line runs
            // straight between the neighbouring bins instead of dropping to zero.
            if (!Float.isNaN(curve[bin])) {
                // Every bin is shifted by the same remainderSeconds. Worked example: if
                // BIN_SECONDS were 900 and remainderSeconds were 0, bin 4 would land at (4 * 900 +
                // 0) / 60 = 60 minutes.
                float minute = (bin * JniUtils.BIN_SECONDS + viewModel.remainderSeconds) / 60f;
                // The y value goes through GlucoseFormatter.format before plotting, the same
                // conversion the multi-day page applies.
                entries.add(new Entry(minute, GlucoseFormatter.format(curve[bin])));
            }
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(color);
        dataSet.setDrawFilled(fillColor != 0);
        dataSet.setFillColor(fillColor);
        data.addDataSet(dataSet);
    }
}
