/*
 * Shows a full-screen blood glucose line chart for readings passed in the launch intent. init
 * injects the routed fields, sets up the chart and its target range, then picks a mode by hour. An
 * hour of 0 draws the window from startMill to endMill with one line per device name through
 * drawChart. Any other hour hands that count and the readings to ChartUtils.showRecentHours. The
 * back button only finishes the activity.
 */
package com.solvelin.bsmonitoring.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.LineChart;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BsmonitoringActivityChartExtendBinding;
import unnamed.ChartUtils;
import unnamed.CollectionUtils;
import unnamed.Layouts;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.Strings;
import unnamed.UserManager;

@Route(path = "/bsm/chart/extend")
public class ChartExtendActivity extends BaseActivity<BsmonitoringActivityChartExtendBinding, BaseViewModel> {

    @Autowired(name = "bsDataList")
    public ArrayList<BloodGlucoseEntity> bloodGlucoseList;

    @Autowired(name = "hour")
    public int hour;

    @Autowired(name = "startMill")
    public long startMill;

    @Autowired(name = "endMill")
    public long endMill;

    @Override
    public int getLayoutId() {
        return Layouts.bsmonitoring_activity_chart_extend;
    }

    @Override
    public int getVariableId() {
        // Returns 0 where the other activities in this package return a BR variable id.
        return 0;
    }

    /**
     * Splits list by getBleName so that each device gets its own line, then fixes the x axis to
     * the requested window. Readings named [A, B, A] give {A: [1st, 3rd], B: [2nd]}. The inner
     * scan repeats once per name, so the cost grows with names times readings. list must not be
     * null.
     */
    public void drawChart(LineChart lineChart, long startMill, long endMill, List<BloodGlucoseEntity> list) {
        Map<String, List<BloodGlucoseEntity>> map = new HashMap<>();
        Set<String> tagSet = new LinkedHashSet<>();
        for (BloodGlucoseEntity entity : list) {
            tagSet.add(entity.getBleName());
        }
        for (String tag : tagSet) {
            List<BloodGlucoseEntity> tempList = new ArrayList<>();
            for (BloodGlucoseEntity entity : list) {
                String bleName = entity.getBleName();
                // A tag or a name that fails isNotEmptyText leaves that tag's list empty, and
                // empty lists are skipped when lines are added below.
                if (CollectionUtils.isNotEmptyText(tag) && CollectionUtils.isNotEmptyText(bleName) && bleName.equals(tag)) {
                    tempList.add(entity);
                }
            }
            // A HashMap does not keep the first-seen order that tagSet kept, so the lines are
            // added in hash order.
            map.put(tag, tempList);
        }
        if (CollectionUtils.isNotEmptyMap(map)) {
            long maxValue = ChartUtils.toXValue(endMill);
            long minValue = ChartUtils.toXValue(startMill);
            lineChart.getXAxis().setAxisMaximum(maxValue);
            lineChart.getXAxis().setAxisMinimum(minValue);
            for (List<BloodGlucoseEntity> glucoseEntities : map.values()) {
                if (CollectionUtils.isNotEmptyCollection(glucoseEntities)) {
                    ChartUtils.addLineData(lineChart, glucoseEntities);
                }
            }
            // The refresh targets binding.lineChart rather than the lineChart argument; init
            // passes that same chart, so the two match there.
            ChartUtils.refreshChart(binding.lineChart, false);
        }
    }

    @Override
    public void init() {
        super.init();
        // Fills bloodGlucoseList, hour, startMill and endMill from the intent, so it must run
        // before the hour check and the drawing below.
        ARouter.getInstance().inject(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ChartUtils.initLineChart(this, binding.lineChart, true);
        ChartUtils.setInteractive(binding.lineChart, false);
        // The high target is passed before the low one.
        ChartUtils.setTargetRange(binding.lineChart, UserManager.getTargetHigh(), UserManager.getTargetLow());
        // 0 is also the value left when no "hour" extra was passed. With hour 6, for example, the
        // title is formatted with 6 and the recent-hours view is used.
        if (hour == 0) {
            binding.tvTitle.setText(getString(Strings.bsmonitoring_daily_bs_curve));
            drawChart(binding.lineChart, startMill, endMill, bloodGlucoseList);
        } else {
            binding.tvTitle.setText(getString(Strings.bsmonitoring_hour_for_recent, hour));
            ChartUtils.showRecentHours(binding.lineChart, hour, bloodGlucoseList);
            // The recent-hours path refreshes here, just as drawChart refreshes at its end for the
            // daily path.
            ChartUtils.refreshChart(binding.lineChart, false);
        }
    }
}
