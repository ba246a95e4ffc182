/*
 * Shows one day of blood glucose readings: a main curve with event records, range-time, risk and
 * clock-in lists, and meal, exercise and night analyses that each have a chart and stat rows.
 * initView sets up click handling, builds the section lists and charts through initSections, and
 * creates a ListenerHolder with this fragment as its target. observeData copies each view-model
 * emission into the fragment's lists or charts. The list fields are shared with the adapters built
 * in initSections, so they are refilled in place, and each change ends in showSections. A day
 * change from the calendar, the day buttons or onDateSelected rewrites startMill,
 * previousStartMill and endMill on the view model before it asks for that day's data.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.solvelin.common.entity.BloodGlucoseEntity.BgEvent;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.view.EventRecordProgressView;
import com.solvelin.common.view.popup.ActionClockInPop;
import com.solvelin.common.view.popup.BsCalendarPop;
import com.solvelin.dailybs.CurveType;
import com.solvelin.dailybs.adapter.ClockInAdapter;
import com.solvelin.dailybs.adapter.FoodAnalysisAdapter;
import com.solvelin.dailybs.adapter.MealTimeAdapter;
import com.solvelin.dailybs.adapter.RangeTimeAdapter;
import com.solvelin.dailybs.adapter.RiskOfBsAdapter;
import com.solvelin.dailybs.viewmodel.DailyBsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Desc: 每日血糖数据模块
 * <p>
 */

@Route(path = "/dbs/Dbs")
public class DailyBsFragment extends BaseFragment<DailyBsFragmentBinding, DailyBsViewModel> implements View.OnClickListener, BsCalendarPop.CalendarListener, ViewController {

    /**
     * Created in initCalendarPicker. onClick, shiftDay and the entitiesLiveData observer all use
     * it, so it is null until that method has run.
     */
    public BsCalendarPop calendarPicker;

    /**
     * Set true once the date picker is opened from ll_date. From then on shiftDay steps days
     * through the picker instead of through viewModel.dayKeyMap.
     */
    public boolean pickerShown;
    public BasePopupView popupView;

    public EventRecordProgressView eventRecordView;
    /**
     * Set by the bs_unit_is_change broadcast. On the next show, onHiddenChanged rebuilds the
     * charts and the unit text, then clears it.
     */
    public boolean refreshPending = false;

    /**
     * These lists are handed to the adapters in initSections. Observers and resetData must
     * therefore clear and refill them rather than assign new lists, or the adapters would keep
     * showing the old ones.
     */
    public List<CurvePoint> rangeTimeItems = new ArrayList<>();
    public List<BgEvent> bgEvents = new ArrayList<>();
    public List<ActionGroup> eventItems = new ArrayList<>();
    public List<MotionEventItem> motionEventItems = new ArrayList<>();
    public List<ValueItem> motionStatItems = new ArrayList<>();
    public List<ValueItem> nightStatItems = new ArrayList<>();
    public List<MealEventItem> dietEventItems = new ArrayList<>();
    public List<ValueItem> dietStatItems = new ArrayList<>();
    /**
     * Created in initView with this fragment as its target. The loadingLiveData observer calls it
     * on every emission.
     */
    public ListenerHolder presenter;
    /**
     * The adapters of the lists above, told of each change of them.
     */
    public final List<BaseQuickAdapter<?, ?>> sectionAdapters = new ArrayList<>();
    /**
     * The meal, exercise and night analyses' charts.
     */
    public LineChart[] analysisCharts;

    @Override
    public int getLayoutId() {
        return R.layout.dailybs_fragment;
    }

    @Override
    public int getVariableId() {
        return DailyBsBindingIds.viewModel;
    }

    @Override
    public void observeData() {
        // The observers read calendarPicker, presenter, eventRecordView and analysisCharts. Each
        // of these stays null until initCalendarPicker, initView, showEventRecordPopup or
        // initSections assigns it.
        viewModel.entitiesLiveData.observe(this, new Observer<List<BloodGlucoseEntity>>() {
            @Override
            public void onChanged(List<BloodGlucoseEntity> date) {
                // The emitted list is not read; the calendar gets the view model's dayKeyMap
                // instead.
                calendarPicker.setData(viewModel.dayKeyMap);
            }
        });
        viewModel.dailyCurveLiveData.observe(this, new Observer<List<BloodGlucoseEntity>>() {
            @Override
            public void onChanged(List<BloodGlucoseEntity> bloodGlucoseEntities) {
                LineChart chart = binding.chartLayout.lineChart;
                ChartUtils.addLineData(chart, bloodGlucoseEntities);
                ChartUtils.refreshChart(chart, false);
            }
        });
        viewModel.curvePointsLiveData.observe(this, new Observer<List<CurvePoint>>() {
            @Override
            public void onChanged(List<CurvePoint> bgTrendItems) {
                // Cleared and refilled so the range-time adapter keeps working on the same list
                // object.
                rangeTimeItems.clear();
                rangeTimeItems.addAll(bgTrendItems);
                showSections();
            }
        });
        viewModel.curveTypeLiveData.observe(this, new Observer<CurveType>() {
            @Override
            public void onChanged(CurveType curveType) {
                // Only the daily curve type rewrites the bounds. The x axis counts minutes, so
                // millisecond bounds are divided by 60000; for example, 120000 ms becomes 2.
                if (curveType == CurveType.DAILY_CURVE) {
                    Chart chart = binding.chartLayout.lineChart;
                    chart.getXAxis().setAxisMaximum(viewModel.endMill / 60000L);
                    chart.getXAxis().setAxisMinimum(viewModel.startMill / 60000L);
                }
            }
        });
        viewModel.loadingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshing) {
                // Every emission, true or false, calls resetTargetData. presenter is created in
                // initView, so that must have run first.
                presenter.resetTargetData();
            }
        });
        viewModel.actionGroupsLiveData.observe(this, new Observer<List<ActionGroup>>() {
            @Override
            public void onChanged(List<ActionGroup> eventGroups) {
                // A null or empty emission leaves the previous groups on screen; only resetData
                // empties them.
                if (CollectionUtils.isNotEmpty(eventGroups)) {
                    eventItems.clear();
                    eventItems.addAll(eventGroups);
                    showSections();
                }
            }
        });
        viewModel.unsetRecordsLiveData.observe(this, new Observer<List<ActionRecordEntity>>() {
            @Override
            public void onChanged(List<ActionRecordEntity> toolEvents) {

                eventRecordView.setTimeRange(viewModel.startMill, viewModel.endMill, 24);
                eventRecordView.setRecords(toolEvents, 24);
            }
        });
        viewModel.distributionLiveData.observe(this, distribution -> {
            bgEvents.clear();
            // Low and high events are merged into one list, and a null list from either side is
            // skipped.
            for (List<BgEvent> events : Arrays.asList(distribution.getLowEvents(), distribution.getHighEvents())) {
                if (events != null) {
                    bgEvents.addAll(events);
                }
            }
            // Sorted by ascending start time, so the risk list reads in time order whatever order
            // the two sources arrive in.
            bgEvents.sort((one, other) -> Long.compare(one.getStartTime(), other.getStartTime()));
            showSections();
        });
        viewModel.dietEventsLiveData.observe(this, items -> showItems(dietEventItems, items));
        viewModel.sportsEventsLiveData.observe(this, items -> showItems(motionEventItems, items));
        viewModel.dietStatsLiveData.observe(this, values -> showValues(dietStatItems, values));
        viewModel.motionStatsLiveData.observe(this, values -> showValues(motionStatItems, values));
        viewModel.nightStatsLiveData.observe(this, values -> showValues(nightStatItems, values));
        // The meal and exercise windows run from hourMillis before the curve's start to
        // fourHoursMillis after it. The night window starts at the day's startMill and spans six
        // hourMillis. Indices 0, 1 and 2 follow the order set in initSections.
        viewModel.dietCurveLiveData.observe(this, curve -> showCurve(analysisCharts[0], curve.getStartTime() - viewModel.hourMillis,
                curve.getStartTime() + viewModel.fourHoursMillis, curve.getEntities()));
        viewModel.motionCurveLiveData.observe(this, curve -> showCurve(analysisCharts[1], curve.getStartTime() - viewModel.hourMillis,
                curve.getStartTime() + viewModel.fourHoursMillis, curve.getEntities()));
        viewModel.nightCurveLiveData.observe(this, list -> showCurve(analysisCharts[2], viewModel.startMill,
                viewModel.startMill + 6 * viewModel.hourMillis, list));
    }

    /**
     * Shows the page's lists, the analyses' rows under their labels.
     */
    private void initSections() {
        DailyBsFragmentChild1Binding page = binding.child1;
        // The order here fixes the analysisCharts indices the curve observers use: 0 diet, 1
        // motion, 2 night.
        analysisCharts = new LineChart[]{page.dietChart, page.motionChart, page.nightChart};
        // Stat rows are created once from string arrays and hold "-.-" until filled. Their count
        // decides how many values showValues reads.
        addRows(dietStatItems, R.array.dailybs_diet_items);
        addRows(motionStatItems, R.array.dailybs_motion_items);
        addRows(nightStatItems, R.array.dailybs_night_items);
        showList(page.rangeTimeView, new RangeTimeAdapter(rangeTimeItems), false);
        showList(page.riskView, new RiskOfBsAdapter(bgEvents), false);
        showList(page.clockInView, new ClockInAdapter(eventItems), false);
        // Only the two event-time lists scroll horizontally; every other list is vertical.
        showList(page.mealTimeView, new MealTimeAdapter<>(dietEventItems), true);
        showList(page.foodAnalysisView, new FoodAnalysisAdapter(dietStatItems), false);
        showList(page.motionTimeView, new MealTimeAdapter<>(motionEventItems), true);
        showList(page.motionAnalysisView, new FoodAnalysisAdapter(motionStatItems), false);
        showList(page.nightAnalysisView, new FoodAnalysisAdapter(nightStatItems), false);
    }

    private void addRows(List<ValueItem> rows, int labels) {
        for (String label : getResources().getStringArray(labels)) {
            rows.add(new ValueItem(label, "-.-"));
        }
    }

    /**
     * Each adapter is also kept in sectionAdapters, so that showSections can notify all of them
     * together.
     */
    private void showList(RecyclerView view, BaseQuickAdapter<?, ?> adapter, boolean horizontal) {
        view.setLayoutManager(new LinearLayoutManager(getContext(), horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
        sectionAdapters.add(adapter);
    }

    private void showSections() {
        for (BaseQuickAdapter<?, ?> adapter : sectionAdapters) {
            // Every adapter is notified on any change, not only the one whose list changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing and then calling addAll keeps the list object the adapter was built with.
     */
    private <T> void showItems(List<T> list, List<T> items) {
        list.clear();
        list.addAll(items);
        showSections();
    }

    /**
     * The analysis' figures, in the order of its rows.
     */
    private void showValues(List<ValueItem> rows, List<String> values) {
        // The i-th value goes to the i-th row. values needs at least as many entries as there are
        // rows, or get throws; any extra values are ignored.
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setValue(values.get(i));
        }
        showSections();
    }

    /**
     * Adds the readings' line to an analysis' chart over the time from start to end.
     */
    private void showCurve(LineChart chart, long start, long end, List<BloodGlucoseEntity> list) {
        chart.getXAxis().setAxisMaximum(ChartUtils.toXValue(end));
        chart.getXAxis().setAxisMinimum(ChartUtils.toXValue(start));
        ChartUtils.addLineData(chart, list);
        ChartUtils.refreshChart(chart, false);
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onSyncStart() {

    }

    @Override
    public void onSyncEnd() {

    }

    @Override
    public void setupChart() {
        LineChart chart = binding.chartLayout.lineChart;
        // The main chart and the analysis charts get the same setup: they do not respond to touch,
        // and the user's target high and low are marked.
        ChartUtils.initLineChart(getActivity(), chart, true);
        ChartUtils.setInteractive(chart, false);
        ChartUtils.setTargetRange(chart, UserManager.getTargetHigh(), UserManager.getTargetLow());
        // analysisCharts is assigned in initSections, so this loop needs initSections to have run
        // first.
        for (LineChart analysisChart : analysisCharts) {
            ChartUtils.initLineChart(getActivity(), analysisChart, true);
            ChartUtils.setInteractive(analysisChart, false);
            ChartUtils.setTargetRange(analysisChart, UserManager.getTargetHigh(), UserManager.getTargetLow());
        }
    }

    @Override
    public void initCalendarPicker() {
        calendarPicker = new BsCalendarPop(getContext());
        calendarPicker.setCalendarListener(this::onDateSelected);
        popupView = new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .dismissOnTouchOutside(true)
                .asCustom(calendarPicker);
    }

    @Override
    public void setDefaultRange() {
        // Defaults to today: the start and end of the current day, with previousStartMill one
        // TimeConstants.DAY earlier.
        viewModel.startMill = DateUtils.getDayStart(new Date()).getTime();
        viewModel.previousStartMill = viewModel.startMill - TimeConstants.DAY;
        viewModel.endMill = DateUtils.getDayEnd(new Date()).getTime();
        // Entities are requested from a fixed 7776000000 ms before today's start up to today's
        // end, a span wider than the day shown.
        viewModel.loadEntities(viewModel.startMill - 7776000000L, viewModel.endMill);
    }

    @Override
    public void onDateSelected(int year, int month, int dayOfMonth, long mMilliseconds) {
        viewModel.yearText.set(year + "");
        // Pads the day to two digits: 7 becomes "07", and 15 stays "15".
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        // month is treated as 1-based, so 3 reads months[2]. Values outside 1 to 12 leave
        // monthText unchanged.
        if (month > 0 && month <= 12) {
            String[] months = getResources().getStringArray(ArrayResIds.month_array);
            viewModel.monthText.set(months[month - 1]);
        }
        viewModel.dayText.set(day);

        String today = TimeUtils.getUSWeek(mMilliseconds);
        // A weekday name longer than three characters is cut to its first three. A shorter or
        // empty result clears the label.
        if (CollectionUtils.isNotEmptyText(today) && today.length() > 3) {
            viewModel.weekdayText.set(today.substring(0, 3));
        } else {
            viewModel.weekdayText.set("");
        }

        // Uses the same range rule as setDefaultRange, applied to the chosen day.
        viewModel.startMill = DateUtils.getDayStart(new Date(mMilliseconds)).getTime();
        viewModel.previousStartMill = viewModel.startMill - TimeConstants.DAY;
        viewModel.endMill = DateUtils.getDayEnd(new Date(mMilliseconds)).getTime();

        // Data is requested from previousStartMill, so the span covers the previous day as well as
        // the chosen one.
        viewModel.applyDayData(viewModel.previousStartMill, viewModel.endMill);
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataEmpty() {

    }
    @Override
    public void initView() {
        super.initView();
        ViewUtils.fitStatusBar(binding.statusBarView);
        binding.dateLayout.setOnClickListener(this);
        binding.nextDayView.setOnClickListener(this);
        binding.previousDayView.setOnClickListener(this);
        binding.chartLayout.extendView.setOnClickListener(this);
        // initSections runs before the presenter is set up, so analysisCharts and the adapters
        // already exist by the time the presenter runs.
        initSections();

        presenter = new ListenerHolder();
        presenter.setTarget(this);
        presenter.setUpTarget();
        presenter.setTargetDefaultRange();

        // Registered under the same name that onDestroy unregisters. The receiver only marks
        // refreshPending; the actual work waits for onHiddenChanged.
        BroadcastSender.getInstance(getActivity()).register("bs_unit_is_change", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshPending = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.ll_date) {
            pickerShown = true;
            // The current startMill is formatted as yyyy-MM-dd and split into year, 1-based month
            // and day, so the calendar opens on that day.
            String day = TimeUtils.millis2String(viewModel.startMill, "yyyy-MM-dd");
            String[] days = day.split("-");
            int currentYear = Integer.parseInt(days[0]);
            int currentMonth = Integer.parseInt(days[1]);
            int currentDay = Integer.parseInt(days[2]);
            calendarPicker.setCalendar(calendarPicker.createCalendarDay(currentYear, currentMonth, currentDay));
            popupView.show();
        } else if (i == ViewIds.tv_day_before) {
            shiftDay(true);
        } else if (i == ViewIds.tv_day_next) {
            shiftDay(false);
        } else if (i == ViewIds.iv_extend) {
            // Opens the extended chart, passing the day's range and selectedDayEntities as extras.
            ARouter.getInstance().build("/bsm/chart/extend").withInt("hour", 0).withLong("startMill", viewModel.startMill).withLong("endMill", viewModel.endMill).withParcelableArrayList("bsDataList", viewModel.selectedDayEntities).navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastSender.getInstance(getActivity()).unregister("bs_unit_is_change");
    }

    public final void shiftDay(boolean previous) {
        // Once the picker has been opened, stepping to another day is left to the picker.
        if (pickerShown) {
            if (previous) {
                calendarPicker.showPreviousDay();
            } else {
                calendarPicker.showNextDay();
            }
        } else {
            CalendarDay calendarDay;
            if (previous) {
                // The neighbouring day is looked up in dayKeyMap by a yyyyMMdd key one
                // TimeConstants.DAY away. If there is no entry, a toast is shown and the range is
                // left unchanged.
                calendarDay = viewModel.dayKeyMap.get(TimeUtils.millis2String(viewModel.startMill - TimeConstants.DAY, "yyyyMMdd"));
            } else {
                calendarDay = viewModel.dayKeyMap.get(TimeUtils.millis2String(viewModel.startMill + TimeConstants.DAY, "yyyyMMdd"));
            }
            if (calendarDay == null) {
                ToastUtils.showShort(getActivity().getString(StringResIds.common_current_day_not_data));
                return;
            }
            // Moves exactly one day in milliseconds from the current start; endMill is then
            // recomputed from the new start.
            if (previous) {
                viewModel.startMill = viewModel.startMill - TimeConstants.DAY;
            } else {
                viewModel.startMill = viewModel.startMill + TimeConstants.DAY;
            }
            viewModel.previousStartMill = viewModel.startMill - TimeConstants.DAY;
            viewModel.endMill = DateUtils.getDayEnd(new Date(viewModel.startMill)).getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(viewModel.startMill);
            viewModel.updateDateLabels(calendar);
            // Calendar months are 0-based, so 1 is added to match the 1-based month that onClick
            // also passes to createCalendarDay.
            CalendarDay currentDay = calendarPicker.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            calendarPicker.setCalendar(currentDay);
            // Requests the same two-day span that onDateSelected uses.
            viewModel.applyDayData(viewModel.previousStartMill, viewModel.endMill);
        }
    }

    @Override
    public void resetData() {
        // Every figure goes back to its placeholder, and the main chart is cleared before the
        // section lists are reset.
        viewModel.clearEntityLists();
        viewModel.durationText.set("");
        viewModel.averageText.set("-.-");
        viewModel.highTimeText.set("-.-");
        viewModel.lowTimeText.set("-.-");
        viewModel.stdText.set("-.-");
        viewModel.cvText.set("-.-");
        viewModel.lageText.set("-.-");
        viewModel.moddText.set("-.-");
        viewModel.countText.set("-.-");
        viewModel.peakText.set("-.-");
        viewModel.highAverageText.set("-.-");
        viewModel.lowAverageText.set("-.-");
        viewModel.lbgiText.set("-.-");
        binding.chartLayout.lineChart.clear();
        // Range-time and statistics items keep their rows with zeroed or placeholder values. The
        // other lists are emptied.
        if (CollectionUtils.isNotEmpty(rangeTimeItems)) {
            for (CurvePoint item : rangeTimeItems) {
                item.setPercent(0f);
                item.setDuration("0h0min");
            }
        }
        viewModel.nightCountText.set("-.-");
        viewModel.sportsCountText.set("-.-");
        viewModel.inRangePercentText.set("-.-");
        // The record count falls back to "0" with the groups.
        bgEvents.clear();
        eventItems.clear();
        viewModel.totalCountText.set("0");
        dietEventItems.clear();
        for (ValueItem item : dietStatItems) {
            item.setValue("-.-");
        }
        motionEventItems.clear();
        for (ValueItem item : motionStatItems) {
            item.setValue("-.-");
        }
        for (ValueItem item : nightStatItems) {
            item.setValue("-.-");
        }
        for (LineChart analysisChart : analysisCharts) {
            analysisChart.clear();
        }
        // A single notify pass redraws every section after the lists and rows change.
        showSections();
    }

    /**
     * 初始化事件记录视图，点击事件时弹出打卡详情
     */
    @Override
    public void showEventRecordPopup() {
        // Assigned here and used by the unsetRecordsLiveData observer, so it is null until this
        // method runs.
        eventRecordView = binding.chartLayout.eventRecordView;
        // One popup and one dialog are built once and reused. Each click only swaps in the tapped
        // record and shows the dialog again.
        ActionClockInPop popup = new ActionClockInPop(getActivity());

        BasePopupView dialog = new XPopup.Builder(getActivity())
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .atView(eventRecordView)
                .asCustom(popup);

        eventRecordView.setOnClickEventListener(new EventRecordProgressView.OnClickEventListener() {
            @Override
            public void onClickEvent(ActionRecordEntity entity) {
                popup.setActionRecordEntity(entity);
                dialog.show();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A pending unit change is handled once on the next show: the charts are rebuilt,
            // statusText is set to the user's unit, and the flag is cleared.
            if (refreshPending) {
                setupChart();
                onRefreshStart();
                onSyncEnd();
                onRefreshEnd();
                viewModel.statusText.set(UserPreferences.getInstance().getUnit(UserManager.getUserId()));
                refreshPending = false;
            }

            // Every show reloads entities over the same span as setDefaultRange, whether or not a
            // unit change was pending.
            long startTime = DateUtils.getDayStart(new Date()).getTime();
            long endTime = DateUtils.getDayEnd(new Date()).getTime();

            viewModel.loadEntities(startTime - 7776000000L, endTime);
        }
    }
}
