/*
 * Drives the monitoring tab. initView builds the behaviour grid and starts the first load.
 * observeData ties each LiveData of BsMonitoringViewModel to the panel, chart and event strip.
 * onHiddenChanged reloads each time the tab is shown again. Loading only starts view-model
 * requests, and the results arrive through the observers. A device published by the view model is
 * connected through BleManager after a permission check, and alarm values open a popup.
 */
package com.solvelin.bsmonitoring;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.lxj.xpopup.XPopup;
import com.solvelin.bsmonitoring.entity.BehaviorEventBean;
import com.solvelin.bsmonitoring.pop.BsAlarmPop;
import com.solvelin.bsmonitoring.viewmodel.BsMonitoringViewModel;
import com.solvelin.common.ble.BleManager;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;
import com.solvelin.common.view.popup.BsCalendarPop;
import com.solvelin.common.utils.PermissionHelper;

import unnamed.BR;
import unnamed.BaseFragment;
import unnamed.BsmonitoringFragmentBindingImpl;
import unnamed.ChartUtils;
import unnamed.UserPreferences;
import unnamed.IBaseView;
import unnamed.Layouts;
import unnamed.UserManager;

/**
 * 血糖监测页：实时血糖面板、最近几小时的曲线和打卡事件、统计，以及行为记录的入口
 */
@Route(path = "/bsm/Bsm")
public class BsMonitoringFragment extends BaseFragment<BsmonitoringFragmentBindingImpl, BsMonitoringViewModel> {
    /**
     * The arrows of the trends -3..3.
     */
    private static final String[] TREND_ARROWS = {"⇊", "↓", "↘", "→", "↗", "↑", "⇈"};
    /**
     * The record screen of each behaviour grid entry, in the view model's order: diet, motion,
     * medication, insulin, finger blood, sleep, health status.
     */
    private static final String[] RECORD_ROUTES = {"/bsm/diet/record", "/bsm/motion/record", "/bsm/md/and/insulin",
            "/bsm/md/and/insulin", "/bsm/finger/blood/record", "/bsm/sleep/record", "/bsm/health/status/record"};

    @Override
    public int getLayoutId() {
        return Layouts.bsmonitoring_fragment;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // Each behaviour event gets one grid cell. A click passes the event's position, which
        // indexes RECORD_ROUTES, so the view model's list order must match that array.
        for (BehaviorEventBean event : viewModel.behaviorEvents) {
            TextView item = BsCalendarPop.addCell(binding.gridBehavior, event.getBehavior());
            item.setEnabled(true);
            item.setOnClickListener(v -> openRecord(event.getPosition()));
        }
        // firstShow is true here, so the device info always loads even if a link already holds.
        loadData(true);
    }

    @Override
    public void observeData() {
        LineChart chart = binding.child3.lineChart;
        // Every device the view model publishes goes to connect, which checks permissions first.
        viewModel.deviceLive.observe(this, this::connect);
        // New readings redraw the chart over viewModel.timeRangeHours, then the event strip is
        // redrawn over the same range.
        viewModel.glucoseListLive.observe(this, list -> {
            ChartUtils.showRecentHours(chart, viewModel.timeRangeHours, list);
            ChartUtils.refreshChart(chart, false);
            viewModel.showChart(binding.child3.eventRecordView, viewModel.timeRangeHours);
        });
        // A range change redraws the event strip with the emitted hours rather than the stored
        // field.
        viewModel.timeRangeLive.observe(this, hours -> viewModel.showChart(binding.child3.eventRecordView, hours));
        // The record's value is not used: any new record only triggers a redraw of the strip.
        viewModel.latestRecord.observe(this, record -> viewModel.showChart(binding.child3.eventRecordView, viewModel.timeRangeHours));
        viewModel.recordListLive.observe(this, records -> binding.child3.eventRecordView.setRecords(records, viewModel.timeRangeHours));
        // High and low alarms share one popup and are told apart by the boolean.
        viewModel.highAlarmValue.observe(this, value -> showAlarm(value, true));
        viewModel.lowAlarmValue.observe(this, value -> showAlarm(value, false));
        // Adding 3 shifts a trend from -3..3 onto an index from 0..6. For example, -3 gives index
        // 0, the double down arrow, and 0 gives index 3, the flat arrow. A trend outside -3..3
        // throws ArrayIndexOutOfBoundsException.
        viewModel.glucoseTrendLive.observe(this, trend -> binding.child1.tvTrend.setText(TREND_ARROWS[trend + 3]));
        // Each emission builds a new oval top-to-bottom gradient from the colour array and
        // replaces the panel's background.
        viewModel.glucoseColorLive.observe(this, colors -> {
            GradientDrawable circle = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            circle.setShape(GradientDrawable.OVAL);
            binding.child1.llStateData.setBackground(circle);
        });
        // The size is applied as raw pixels, not sp.
        viewModel.glucoseTextSize.observe(this, size -> binding.child1.tvGlucose.setTextSize(TypedValue.COMPLEX_UNIT_PX, size));
        viewModel.glucoseTextColor.observe(this, binding.child1.tvGlucose::setTextColor);
        // A refresh event reloads only the readings. It does not reset the chart or the device.
        viewModel.refreshEvent.observe(this, v -> loadReadings());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData(false);
        }
    }

    /**
     * The view model's prompts (a link made) show on the host screen.
     */
    @Override
    public void showDialog(String title) {
        ((IBaseView) activity).showWarning(title);
    }

    /**
     * Shows the tab's data afresh: the chart in the current unit and target range, the sensor
     * (linked again on the first show, so that a link made by the link-code or scan screen reaches
     * this tab's view model, and later unless the link holds) and the readings.
     */
    private void loadData(boolean firstShow) {
        LineChart chart = binding.child3.lineChart;
        // The chart is set up again on every show, so a unit or target range changed elsewhere is
        // picked up. Interaction is then turned off.
        ChartUtils.initLineChart(getContext(), chart, true);
        ChartUtils.setInteractive(chart, false);
        ChartUtils.setTargetRange(chart, UserManager.getTargetHigh(), UserManager.getTargetLow());
        viewModel.unitChanged = false;
        viewModel.unitText.post(UserPreferences.getInstance().getUnit(UserManager.getUserId()));
        // On later shows, the device is reloaded only while BleManager reports no link, so a live
        // connection is not restarted.
        if (firstShow || !BleManager.getInstance().isConnected()) {
            viewModel.loadDeviceInfo();
        }
        // Readings are reloaded on every show, whatever the link state.
        loadReadings();
    }

    private void loadReadings() {
        // These three requests are independent: today's records, in-range statistics and the
        // history over the current hour range. The results reach the screen through the observers.
        viewModel.loadTodayRecords();
        viewModel.loadInRangeStats();
        viewModel.loadGlucoseHistory(viewModel.timeRangeHours, false);
    }

    private void connect(DeviceEntity device) {
        // Without permissions, a request is made, and its callback calls connect again with the
        // same device, so the check runs once more.
        if (PermissionHelper.hasPermissions(activity)) {
            // Each call starts a new BleManager attempt, so a device emitted while an earlier
            // connect is still pending supersedes it.
            BleManager.getInstance().connect(activity, device, true);
        } else {
            PermissionHelper.requestPermissions(activity, () -> connect(device));
        }
    }

    private void showAlarm(float value, boolean high) {
        // A new popup is built for every alarm value, and viewModel::stopSound is passed to it as
        // its callback.
        new XPopup.Builder(getContext()).asCustom(new BsAlarmPop(getContext(), value, high, viewModel::stopSound)).show();
    }

    private void openRecord(int position) {
        // position must be 0..6. Both 2 and 3 open the medication and insulin route.
        Postcard postcard = ARouter.getInstance().build(RECORD_ROUTES[position]);
        if (position == 2 || position == 3) {
            // Position 2 puts MEDICATIONS' type under actionType and position 3 puts INSULIN's.
            // Other positions navigate with no extras.
            postcard.withInt("actionType", (position == 2 ? ActionRecordEnum.MEDICATIONS : ActionRecordEnum.INSULIN).getType());
        }
        postcard.navigation();
    }
}
