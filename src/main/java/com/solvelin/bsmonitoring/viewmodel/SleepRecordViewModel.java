/*
 * Backs the sleep clock-in screen. It holds the chosen sleep and wake-up times, their display
 * text, and the start day plus the days on either side as "yyyy-MM-dd" strings. A click runs
 * queryRecordsAndClockIn, which picks a night window from the start hour, queries SLEEP records
 * across two calendar days and passes them to ClockInResponseCallback. That callback, or
 * DeleteConfirmCallback after the user agrees to overwrite, calls clockIn to broadcast the record.
 * existingRecord carries the record to replace between those two callbacks.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.view.View;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;

import java.util.Date;

import unnamed.BsMonitoringModel;
import unnamed.BroadcastSender;
import unnamed.BsmonitoringStrings;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.DateUtils;
import androidx.databinding.ObservableField;
import unnamed.UserManager;

public class SleepRecordViewModel extends BaseViewModel<BsMonitoringModel> {

    public ObservableField<String> startTimeText = new ObservableField<>("");
    public ObservableField<String> endTimeText = new ObservableField<>("");
    public ObservableField<String> dateText = new ObservableField<>("");
    // 睡眠时长（分钟）
    public ObservableField<String> countText = new ObservableField<>("");

    /**
     * Epoch milliseconds. startTime is set on creation and by the start picker; endTime changes
     * only through onEndTimeChanged once its checks pass.
     */
    public long startTime;
    public long endTime;
    //今天
    public String date;
    //昨天
    public String prevDate;
    //明天
    public String nextDate;

    public SleepRecordViewModel(Application application) {
        super(application);
    }

    @Override
    public BsMonitoringModel createModel() {
        return new BsMonitoringModel(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化开始时间及前后日期
        startTime = System.currentTimeMillis();
        startTimeText.set(TimeUtils.millis2String(startTime, "yyyy/MM/dd HH:mm"));

        date = TimeUtils.millis2String(startTime, "yyyy-MM-dd");
        // One day either way, so prevDate and nextDate are the days before and after the start
        // day.
        prevDate = TimeUtils.millis2String(startTime - TimeConstants.DAY, "yyyy-MM-dd");
        nextDate = TimeUtils.millis2String(startTime + TimeConstants.DAY, "yyyy-MM-dd");
    }

    /**
     * The three day strings are recomputed together with startTime because queryRecordsAndClockIn
     * builds its windows from them, so they must stay in step with the start.
     */
    public void onStartTimeChanged(Date date) {
        startTime = date.getTime();
        startTimeText.set(TimeUtils.millis2String(startTime, "yyyy/MM/dd HH:mm"));
        this.date = TimeUtils.millis2String(startTime, "yyyy-MM-dd");
        prevDate = TimeUtils.millis2String(startTime - TimeConstants.DAY, "yyyy-MM-dd");
        nextDate = TimeUtils.millis2String(startTime + TimeConstants.DAY, "yyyy-MM-dd");
    }

    public void onEndTimeChanged(Date date) {
        // A rejected end time is not stored. The 172800000 ms limit below is 48 h, and exactly
        // 48 h is accepted.
        if (date.getTime() - startTime < 0L) {
            ToastUtils.showShort(getAppContext().getString(BsmonitoringStrings.bsmonitoring_end_time_cannot_be_less_than_begin_time));
            return;
        }

        // 起床时间与入睡时间相差不能超过两天
        if (date.getTime() - startTime > 172800000L) {
            ToastUtils.showShort(getAppContext().getString(BsmonitoringStrings.bsmonitoring_getup_time_more_than_sleep_time_two_days));
            return;
        }

        endTime = date.getTime();
        endTimeText.set(TimeUtils.millis2String(endTime, "yyyy/MM/dd HH:mm"));
    }

    public void onClockInClick(View view) {
        queryRecordsAndClockIn(view);
    }

    public final void queryRecordsAndClockIn(View view) {
        // Takes the hour from the formatted "HH:mm" text. For example, "02:15" gives 2 and "23:40"
        // gives 23.
        int startHour = Integer.parseInt(TimeUtils.millis2String(startTime, "HH:mm").split(":")[0]);

        long start, end;
        // Hours 0 through 6 count as the tail of a night that began the day before. A start at
        // 03:00 on day D gets the window D-1 20:00 to D 06:00, and the query spans D-1 00:00:00 to
        // D 23:59:59.
        if (startHour >= 0 && startHour <= 6) {
            String queryDateStart = prevDate + " 20:00:00";
            String queryDateEnd = date + " 06:00:00";
            start = DateUtils.toMillis(prevDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            end = DateUtils.toMillis(date + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            model.queryActionRecords(start, end,
                    ActionRecordEnum.SLEEP.getType(), new ClockInResponseCallback(this, view, DateUtils.toMillis(queryDateStart, "yyyy-MM-dd HH:mm:ss"), DateUtils.toMillis(queryDateEnd, "yyyy-MM-dd HH:mm:ss")));
        } else {
            // Every other hour treats the start as the evening of date. A start at 22:00 on day D
            // gets the window D 20:00 to D+1 06:00, and the query spans D 00:00:00 to D+1
            // 23:59:59.
            String queryDateStart = date + " 20:00:00";
            String queryDateEnd = nextDate + " 06:00:00";
            start = DateUtils.toMillis(date + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            end = DateUtils.toMillis(nextDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            model.queryActionRecords(start, end,
                    ActionRecordEnum.SLEEP.getType(), new ClockInResponseCallback(this, view, DateUtils.toMillis(queryDateStart, "yyyy-MM-dd HH:mm:ss"), DateUtils.toMillis(queryDateEnd, "yyyy-MM-dd HH:mm:ss")));
        }
    }

    /**
     * Uses startTime and endTime as they stand now; endTime is 0 if no valid wake-up time was ever
     * chosen. When oneHour is true, the record is marked with setOneHoursRepeatClockIn(1). When it
     * is false, that field keeps the entity's own default.
     */
    public void clockIn(View view, boolean oneHour) {
        ActionRecordEntity actionRecordEntity = new ActionRecordEntity();
        actionRecordEntity.setType(ActionRecordEnum.SLEEP.getType());
        actionRecordEntity.setName(ActionRecordEnum.SLEEP.getName());
        actionRecordEntity.setUserId(UserManager.getUserId());
        actionRecordEntity.setStartTime(startTime);
        actionRecordEntity.setEndTime(endTime);
        if (oneHour) {
            actionRecordEntity.setOneHoursRepeatClockIn(1);
        }
        BroadcastSender.getInstance(view.getContext()).send("clock_in_broad_cast", actionRecordEntity);

        sendRetry();
    }

    /**
     * Written by ClockInResponseCallback when a record falls inside the night window, and read by
     * DeleteConfirmCallback to choose what to delete. Nothing here clears it, so it holds the last
     * match found.
     */
    public ActionRecordEntity existingRecord = null;

    // 已存在的睡眠打卡记录的读写
    public static ActionRecordEntity getExistingRecord(SleepRecordViewModel model) {
        return model.existingRecord;
    }

    /**
     * Returns the stored record so callers can chain; ClockInResponseCallback does not use the
     * result.
     */
    public static ActionRecordEntity setExistingRecord(SleepRecordViewModel model, ActionRecordEntity record) {
        model.existingRecord = record;
        return record;
    }
}
