/*
 * Decides how a sleep clock-in goes ahead once the existing sleep records for the queried range
 * arrive. The owning SleepRecordViewModel builds it with a night window, startLimit to endLimit.
 * response scans the records. If one starts inside that window, it stores the record on the view
 * model and asks the user to confirm overwriting it, handing the confirmation to
 * DeleteConfirmCallback. Otherwise it calls clockIn directly, flagging whether some record starts
 * within an hour of the view model's startTime.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.view.View;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ResponseCallback;

public class ClockInResponseCallback implements ResponseCallback<List<ActionRecordEntity>> {
    /**
     * Inclusive bounds in epoch milliseconds, so a record starting exactly at either bound counts
     * as inside the night window.
     */
    public final long startLimit;
    public final long endLimit;
    public final SleepRecordViewModel viewModel;
    /**
     * Kept so clockIn can use its context to send the broadcast.
     */
    public final View view;


    public ClockInResponseCallback(SleepRecordViewModel viewModel, View view, long startLimit, long endLimit) {
        this.viewModel = viewModel;
        this.view = view;
        this.startLimit = startLimit;
        this.endLimit = endLimit;
    }

    @Override
    public void response(List<ActionRecordEntity> records) {
        if (!CollectionUtils.isEmpty(records)) {
            boolean hasClockInInSleepPeriod = false;
            boolean hasClockInWithinOneHour = false;
            // The loop stops at the first record inside the window. The one-hour flag therefore
            // reflects only the records checked before that one, but once a window match is found
            // the flag is ignored anyway.
            for (int index = 0; index < records.size(); index++) {
                ActionRecordEntity actionRecordEntity = records.get(index);
                long recordStartTime = actionRecordEntity.getStartTime();
                if (recordStartTime >= startLimit
                        && recordStartTime <= endLimit) {
                    hasClockInInSleepPeriod = true;
                    SleepRecordViewModel.setExistingRecord(viewModel, actionRecordEntity);
                    break;
                }
                // 与当前开始时间相差不超过一小时
                if (Math.abs(recordStartTime - viewModel.startTime) <= TimeConstants.HOUR) {
                    hasClockInWithinOneHour = true;
                }
            }

            if (hasClockInInSleepPeriod) {
                // The dialog opens on whichever activity is on top and warns that clocking in
                // again overwrites the earlier record. Its cancel listener does nothing, so
                // cancelling sends no clock-in and leaves the stored record as it is.
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .asConfirm("",
                                "已经打过卡了，如果再次打卡会覆盖，是否确认打卡",
                                new DeleteConfirmCallback(this),
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                })
                        .show();
            } else if (hasClockInWithinOneHour) {
                viewModel.clockIn(view, true);
            } else {
                viewModel.clockIn(view, false);
            }
        } else {
            // With no records there is nothing to overwrite or compare, so the clock-in goes out
            // without the one-hour flag.
            viewModel.clockIn(view, false);
        }
    }
}
