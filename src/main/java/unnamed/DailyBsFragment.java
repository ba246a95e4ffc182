package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.lxj.xpopup.core.BasePopupView;
import com.solvelin.common.entity.BloodGlucoseEntity.BgEvent;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.view.EventRecordProgressView;
import com.solvelin.common.view.popup.ActionClockInPop;
import com.solvelin.common.view.popup.BsCalendarPop;
import com.solvelin.dailybs.CurveType;
import com.solvelin.dailybs.viewmodel.DailyBsViewModel;

import java.util.ArrayList;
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
     * Built in initCalendarPicker. The calendarData observer and the date clicks use it, so that
     * method must run before either.
     */
    public BsCalendarPop calendarPicker;

    /**
     * Set when the picker is first opened. Nothing in this class resets it, so from then on the
     * day arrows step through the picker.
     */
    public boolean pickerShown;
    public BasePopupView popupView;

    public EventRecordProgressView eventRecordView;
    /**
     * Set by the unit-change broadcast and consumed the next time the fragment becomes visible.
     */
    public boolean refreshPending = false;

    public List<CurvePoint> trendItems = new ArrayList<>();
    public List<BgEvent> bgEvents = new ArrayList<>();
    public List<ActionGroup> eventItems = new ArrayList<>();
    public List<MotionEventItem> markerItems = new ArrayList<>();
    public List<ValueItem> noteItems = new ArrayList<>();
    public List<ValueItem> rangeItems = new ArrayList<>();
    public List<TimelineEventItem> segmentItems = new ArrayList<>();
    public List<ValueItem> statItems = new ArrayList<>();
    public ListenerHolder presenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.dailybs_fragment;
    }

    @Override
    public int getBindingVariable() {
        return DailyBsBindingIds.viewModel;
    }

    @Override
    public void observeViewModel() {
        ((DailyBsViewModel) viewModel).calendarData.i(this, new Observer<List<BloodGlucoseEntity>>() {
            @Override
            public void d(List<BloodGlucoseEntity> date) {
                calendarPicker.setData(((DailyBsViewModel) viewModel).calendarDayMap);
            }
        });
        ((DailyBsViewModel) viewModel).dayBsData.i(this, new Observer<List<BloodGlucoseEntity>>() {
            @Override
            public void d(List<BloodGlucoseEntity> bloodGlucoseEntities) {
                LineChart chart = ((DailyBsFragmentBinding) binding).chartLayout.lineChart;
                ChartHelper.setChartData(chart, bloodGlucoseEntities);
                ChartHelper.refreshChart(chart, false);
            }
        });
        ((DailyBsViewModel) viewModel).curvePointData.i(this, new Observer<List<CurvePoint>>() {
            @Override
            public void d(List<CurvePoint> bgTrendItems) {
                trendItems.clear();
                trendItems.addAll(bgTrendItems);
            }
        });
        ((DailyBsViewModel) viewModel).curveType.i(this, new Observer<CurveType>() {
            @Override
            public void d(CurveType curveType) {
                if (curveType == CurveType.DAILY_CURVE) {
                    Chart chart = ((DailyBsFragmentBinding) binding).chartLayout.lineChart;
                    // The axis bounds are given in whole minutes, and leftover seconds are
                    // dropped. For example, 90,000,000 ms / 60000 = 1500.
                    chart.getXAxis().L(((DailyBsViewModel) viewModel).endMill / 60000L);
                    chart.getXAxis().M(((DailyBsViewModel) viewModel).startMill / 60000L);
                }
            }
        });
        ((DailyBsViewModel) viewModel).refreshData.i(this, new Observer<Boolean>() {
            @Override
            public void d(Boolean refreshing) {
                // Every emission, true or false, calls pauseTarget. presenter is created in
                // initViews, so that must have run first.
                presenter.pauseTarget();
            }
        });
        ((DailyBsViewModel) viewModel).actionGroupData.i(this, new Observer<List<ActionGroup>>() {
            @Override
            public void d(List<ActionGroup> eventGroups) {
                // A null or empty list is ignored, so the groups shown before stay in place.
                if (CollectionUtils.isNotEmpty(eventGroups)) {
                    eventItems.clear();
                    eventItems.addAll(eventGroups);
                }
            }
        });
        ((DailyBsViewModel) viewModel).actionRecordData.i(this, new Observer<List<ActionRecordEntity>>() {
            @Override
            public void d(List<ActionRecordEntity> toolEvents) {

                // The range is the selected day from startMill to endMill. Both calls get the same
                // 24.
                eventRecordView.setTimeRange(((DailyBsViewModel) viewModel).startMill, ((DailyBsViewModel) viewModel).endMill, 24);
                eventRecordView.setRecords(toolEvents, 24);
            }
        });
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
        LineChart chart = ((DailyBsFragmentBinding) binding).chartLayout.lineChart;
        ChartHelper.initChart(getActivity(), chart, true);
        ChartHelper.setInteractive(chart, false);
        ChartHelper.setTargetLines(chart, UserManager.getUpperLimit(), UserManager.getLowerLimit());
    }

    @Override
    public void initCalendarPicker() {
        calendarPicker = new BsCalendarPop(getContext());
        calendarPicker.setCalendarListener(this::onDateSelected);
        popupView = new DialogBuilder.Builder(getContext())
                .animation(PopupAnimationStyle.TranslateFromTop)
                .dismissOnTouchOutside(true)
                .asCustom(calendarPicker);
    }

    /**
     * Selects today and loads from 90 days before its start, since 7,776,000,000 ms / 86,400,000
     * ms per day = 90. previousStartMill is the start minus one day.
     */
    @Override
    public void setDefaultRange() {
        ((DailyBsViewModel) viewModel).startMill = DateUtils.getDayStart(new Date()).getTime();
        ((DailyBsViewModel) viewModel).previousStartMill = ((DailyBsViewModel) viewModel).startMill - 24 * 60 * 60 * 1000L;
        ((DailyBsViewModel) viewModel).endMill = DateUtils.getDayEnd(new Date()).getTime();
        ((DailyBsViewModel) viewModel).loadEntities(((DailyBsViewModel) viewModel).startMill - 7776000000L, ((DailyBsViewModel) viewModel).endMill);
    }

    /**
     * month is 1 to 12, and any other value leaves the month text unchanged. Days below 10 get a
     * leading zero, so 7 becomes "07". Data is then applied from the start of the previous day
     * through the end of the selected one, two days in all.
     */
    @Override
    public void onDateSelected(int year, int month, int dayOfMonth, long mMilliseconds) {
        ((DailyBsViewModel) viewModel).yearText.b(year + "");
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        if (month > 0 && month <= 12) {
            String[] months = getResources().getStringArray(ArrayResIds.month_array);
            ((DailyBsViewModel) viewModel).monthText.b(months[month - 1]);
        }
        ((DailyBsViewModel) viewModel).dayText.b(day);

        // Only week text longer than three characters is shown, cut to its first three. Shorter,
        // empty or null text clears the label.
        String today = DateFormatter.getWeekText(mMilliseconds);
        if (CollectionUtils.isNotEmptyText(today) && today.length() > 3) {
            ((DailyBsViewModel) viewModel).weekText.b(today.substring(0, 3));
        } else {
            ((DailyBsViewModel) viewModel).weekText.b("");
        }

        ((DailyBsViewModel) viewModel).startMill = DateUtils.getDayStart(new Date(mMilliseconds)).getTime();
        ((DailyBsViewModel) viewModel).previousStartMill = ((DailyBsViewModel) viewModel).startMill - 24 * 60 * 60 * 1000L;
        ((DailyBsViewModel) viewModel).endMill = DateUtils.getDayEnd(new Date(mMilliseconds)).getTime();

        ((DailyBsViewModel) viewModel).applyDayData(((DailyBsViewModel) viewModel).previousStartMill, ((DailyBsViewModel) viewModel).endMill);
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataEmpty() {

    }
    @Override
    public void initViews() {
        super.initViews();
        ViewUtils.fitStatusBar(((DailyBsFragmentBinding) binding).statusBarView);
        ((DailyBsFragmentBinding) binding).dateLayout.setOnClickListener(this);
        ((DailyBsFragmentBinding) binding).nextDayView.setOnClickListener(this);
        ((DailyBsFragmentBinding) binding).previousDayView.setOnClickListener(this);
        ((DailyBsFragmentBinding) binding).chartLayout.extendView.setOnClickListener(this);

        presenter = new ListenerHolder();
        presenter.setTarget(this);
        presenter.releaseTarget();
        presenter.dismissTarget();

        // The broadcast only marks the fragment. The chart and unit text are rebuilt in
        // onHiddenChanged, and onDestroy unregisters by the same action name.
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
            // Splitting the yyyy-MM-dd text gives year, month from 1 to 12, and day. This is the
            // same month base that createCalendarDay gets in shiftDay.
            String day = DateFormatter.format(((DailyBsViewModel) viewModel).startMill, "yyyy-MM-dd");
            String[] days = day.split("-");
            int currentYear = Integer.parseInt(days[0]);
            int currentMonth = Integer.parseInt(days[1]);
            int currentDay = Integer.parseInt(days[2]);
            calendarPicker.setCalendar(calendarPicker.createCalendarDay(currentYear, currentMonth, currentDay));
            popupView.N();
        } else if (i == ViewIds.tv_day_before) {
            shiftDay(true);
        } else if (i == ViewIds.tv_day_next) {
            shiftDay(false);
        } else if (i == ViewIds.iv_extend) {
            // The extend screen gets the current range and the loaded list, with hour 0.
            Router.getInstance().build("/bsm/chart/extend").withInt("hour", 0).withLong("startMill", ((DailyBsViewModel) viewModel).startMill).withLong("endMill", ((DailyBsViewModel) viewModel).endMill).withParcelableArrayList("bsDataList", ((DailyBsViewModel) viewModel).bsDataList).navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastSender.getInstance(getActivity()).unregister("bs_unit_is_change");
    }

    /**
     * Once the picker has been opened, stepping goes through it. Otherwise the day moves only if
     * calendarDayMap has an entry for the target day keyed as yyyyMMdd. Without one, a toast is
     * shown and nothing changes.
     */
    public final void shiftDay(boolean previous) {
        if (pickerShown) {
            if (previous) {
                calendarPicker.showPreviousDay();
            } else {
                calendarPicker.showNextDay();
            }
        } else {
            CalendarDay calendarDay;
            if (previous) {
                calendarDay = ((DailyBsViewModel) viewModel).calendarDayMap.get(DateFormatter.format(((DailyBsViewModel) viewModel).startMill - 86400000L, "yyyyMMdd"));
            } else {
                calendarDay = ((DailyBsViewModel) viewModel).calendarDayMap.get(DateFormatter.format(((DailyBsViewModel) viewModel).startMill + 86400000L, "yyyyMMdd"));
            }
            if (calendarDay == null) {
                ToastUtils.showShort(getActivity().getString(StringResIds.common_current_day_not_data));
                return;
            }
            // startMill moves by a fixed 86,400,000 ms. endMill is recomputed from the new start,
            // and previousStartMill becomes one day before it.
            if (previous) {
                ((DailyBsViewModel) viewModel).startMill = (((DailyBsViewModel) viewModel).startMill - 86400000L);
            } else {
                ((DailyBsViewModel) viewModel).startMill = (((DailyBsViewModel) viewModel).startMill + 86400000L);
            }
            ((DailyBsViewModel) viewModel).previousStartMill = (((DailyBsViewModel) viewModel).startMill - 86400000L);
            ((DailyBsViewModel) viewModel).endMill = DateUtils.getDayEnd(new Date(((DailyBsViewModel) viewModel).startMill)).getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(((DailyBsViewModel) viewModel).startMill);
            viewModel.updateDateLabels(calendar);
            // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 month used
            // elsewhere.
            CalendarDay currentDay = calendarPicker.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            calendarPicker.setCalendar(currentDay);
            ((DailyBsViewModel) viewModel).applyDayData(((DailyBsViewModel) viewModel).previousStartMill, ((DailyBsViewModel) viewModel).endMill);
        }
    }

    @Override
    public void resetData() {
        // Numeric texts fall back to the placeholder "-.-".
        viewModel.clearEntityLists();
        ((DailyBsViewModel) viewModel).timeText.b("");
        ((DailyBsViewModel) viewModel).averageText.b("-.-");
        ((DailyBsViewModel) viewModel).maxText.b("-.-");
        ((DailyBsViewModel) viewModel).minText.b("-.-");
        ((DailyBsViewModel) viewModel).sdText.b("-.-");
        ((DailyBsViewModel) viewModel).cvText.b("-.-");
        ((DailyBsViewModel) viewModel).mageText.b("-.-");
        ((DailyBsViewModel) viewModel).gmiText.b("-.-");
        ((DailyBsViewModel) viewModel).countText.b("-.-");
        ((DailyBsViewModel) viewModel).tirText.b("-.-");
        ((DailyBsViewModel) viewModel).tarText.b("-.-");
        ((DailyBsViewModel) viewModel).tbrText.b("-.-");
        ((DailyBsViewModel) viewModel).lbgiText.b("-.-");
        ((DailyBsFragmentBinding) binding).chartLayout.lineChart.g();
        // Trend, stat, note and range items keep their rows with zeroed or placeholder values. The
        // other lists are emptied.
        if (CollectionUtils.isNotEmpty(trendItems)) {
            for (CurvePoint item : trendItems) {
                item.setPercent(0f);
                item.setDuration("0h0min");
            }
        }
        ((DailyBsViewModel) viewModel).lowCountText.b("-.-");
        ((DailyBsViewModel) viewModel).highCountText.b("-.-");
        ((DailyBsViewModel) viewModel).eventDurationText.b("-.-");
        // countText was set to "-.-" above, but the later "0" is what remains.
        bgEvents.clear();
        eventItems.clear();
        ((DailyBsViewModel) viewModel).countText.b("0");
        segmentItems.clear();
        for (ValueItem item : statItems) {
            item.setValue("-.-");
        }
        markerItems.clear();
        for (ValueItem item : noteItems) {
            item.setValue("-.-");
        }
        for (ValueItem item : rangeItems) {
            item.setValue("-.-");
        }
    }

    /**
     * 初始化事件记录视图，点击事件时弹出打卡详情
     */
    @Override
    public void showEventRecordPopup() {
        // The actionRecordData observer dereferences eventRecordView, so this must run before that
        // data arrives.
        eventRecordView = ((DailyBsFragmentBinding) binding).chartLayout.eventRecordView;
        ActionClockInPop popup = new ActionClockInPop(getActivity());

        BasePopupView dialog = new DialogBuilder.Builder(getActivity())
                .hasShadow(false)
                .dismissOnTouchOutside(true)
                .atView(eventRecordView)
                .asCustom(popup);

        eventRecordView.setOnClickEventListener(new EventRecordProgressView.OnClickEventListener() {
            @Override
            public void onClickEvent(ActionRecordEntity entity) {
                // One popup is reused, and its entity is replaced on each click before it is
                // shown.
                popup.setActionRecordEntity(entity);
                dialog.N();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // After a unit change, the chart is set up again with the current limits and the unit
            // text is updated. This happens once, then the flag is cleared.
            if (refreshPending) {
                setupChart();
                onRefreshStart();
                onSyncEnd();
                onRefreshEnd();
                ((DailyBsViewModel) viewModel).unitText.b(DeviceManager2.getInstance().getUnitText(UserManager.getUnit()));
                refreshPending = false;
            }

            // Each time the fragment is shown, it reloads 90 days back from today's start
            // (7,776,000,000 ms), whichever day is selected.
            long startTime = DateUtils.getDayStart(new Date()).getTime();
            long endTime = DateUtils.getDayEnd(new Date()).getTime();

            viewModel.loadEntities(startTime - 7776000000L, endTime);
        }
    }
}
