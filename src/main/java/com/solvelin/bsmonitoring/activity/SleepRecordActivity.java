/*
 * Screen for entering a sleep record: tapping the sleep time or the get-up time opens a date
 * picker, and the chosen date is handed to SleepRecordViewModel, which keeps startTime and
 * endTime. pickTarget records which field opened the picker. After each accepted date, the
 * duration in minutes is written to countText once both times are known.
 */
package com.solvelin.bsmonitoring.activity;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.bsmonitoring.viewmodel.SleepRecordViewModel;
import com.solvelin.common.base.BaseActivity;

import java.util.Date;

import unnamed.ActivitySleepRecordBinding;
import unnamed.BR;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.DateUtils;
import unnamed.OnDateSelectListener;
import unnamed.R;

/**
 * <P>
 * 睡眠记录
 */
@Route(path = "/bsm/sleep/record")
public class SleepRecordActivity extends BaseActivity<ActivitySleepRecordBinding, SleepRecordViewModel> implements View.OnClickListener, OnDateSelectListener {

    /**
     * 1 means the sleep (start) time is being picked; any other value routes the date to the
     * get-up (end) time.
     */
    public int pickTarget = 1;
    /**
     * Created in init and shared by both pickers, so onClick depends on init having run first.
     */
    public boolean[] pickerFlags;

    @Override
    public int getLayoutId() {
        return R.layout.bsmonitoring_activity_sleep_record;
    }

    @Override
    public int getVariableId() {
        return BR.sleepRecordViewModel;
    }

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int position, String title) {
                // Title bar position 2 closes the screen; other positions do nothing.
                if (position == 2) {
                    finish();
                }
            }
        });
        binding.tvSleepTime.setOnClickListener(this::onClick);
        binding.tvGetUpTime.setOnClickListener(this::onClick);
        pickerFlags = new boolean[]{false, true, true, true, true, false};
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sleep_time) {
            pickTarget = 1;
            DateUtils.showDatePicker(this, pickerFlags, this::onDateSelected);
        } else if (id == R.id.tv_get_up_time) {
            pickTarget = 2;
            DateUtils.showDatePicker(this, pickerFlags, this::onDateSelected);
        }
    }

    @Override
    public void onDateSelected(Date date, View v) {
        try {
            // Future dates are rejected for both fields before the view model sees them.
            if (date.getTime() > System.currentTimeMillis()) {
                ToastUtils.showShort(getString(R.string.bsmonitoring_cannot_be_greater_than_the_current_time));
                return;
            }
            if (pickTarget == 1) {
                // Any checks on the order of start and end are left to these view model methods;
                // exceptions they throw reach the catch below.
                viewModel.onStartTimeChanged(date);
            } else {
                viewModel.onEndTimeChanged(date);
            }
            // End must be strictly after start, so equal times leave countText unchanged. For
            // example, 23:00 to 06:30 the next day gives 450.
            if (viewModel.startTime != 0 && viewModel.endTime != 0 && viewModel.endTime > viewModel.startTime) {
                long diffMinute = TimeUtils.getTimeSpan(viewModel.endTime, viewModel.startTime, TimeConstants.MIN);
                viewModel.countText.set(String.valueOf(diffMinute));
            }
        } catch (Exception e) {
            // The exception's message is shown to the user as a toast.
            ToastUtils.showShort(e.getMessage());
        }
    }


}
