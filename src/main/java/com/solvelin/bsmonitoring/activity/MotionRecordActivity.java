/*
 * Screen for entering an exercise record: the user picks a start time, an end time and a motion
 * type, and each value is written into MotionRecordViewModel fields that the layout binds through
 * BR.motionRecordViewModel. Both time fields open the same date picker, and pickTarget records
 * which field asked, so onDateSelected knows where the chosen date goes. Each accepted date
 * recomputes the duration in minutes once both ends are set. init must run before any click,
 * because it wires the listeners and builds the type popup.
 */
package com.solvelin.bsmonitoring.activity;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solvelin.bsmonitoring.viewmodel.MotionRecordViewModel;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.view.popup.CustomWheelSelectPopup;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.ActivityMotionRecordBinding;
import unnamed.BR;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.DateUtils;
import unnamed.OnDateSelectListener;
import unnamed.OnStateChangedListener;
import unnamed.R;

/**
 * <P>
 * 运动记录
 */
@Route(path = "/bsm/motion/record")
public class MotionRecordActivity extends BaseActivity<ActivityMotionRecordBinding, MotionRecordViewModel> implements View.OnClickListener, OnDateSelectListener, OnStateChangedListener {

    /**
     * Which time field the open picker is filling: 1 means start, and any other value is handled
     * as end. onClick sets it just before the picker opens.
     */
    public int pickTarget = 1;
    /**
     * Built once in init and reused for every tap on the motion type field.
     */
    public BasePopupView typePopup;

    @Override
    public int getLayoutId() {
        return R.layout.bsmonitoring_activity_motion_record;
    }

    @Override
    public int getVariableId() {
        return BR.motionRecordViewModel;
    }

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int position, String title) {
                // Only a tap at title bar position 2 closes the screen; other positions are
                // ignored.
                if (position == 2) {
                    finish();
                }
            }
        });
        binding.tvBeginTime.setOnClickListener(this::onClick);
        binding.tvEndTime.setOnClickListener(this::onClick);
        binding.tvMotionType.setOnClickListener(this::onClick);
        // 运动类型选择弹窗
        List<String> types = Arrays.asList(getResources().getStringArray(R.array.bsmonitoring_motion_types));
        // The wheel reports an index into the same list built from the resource array, so the
        // chosen label is looked up there and stored in eventTypeProvider.
        typePopup = new XPopup.Builder(this).asCustom(new CustomWheelSelectPopup(this, types,
                index -> viewModel.eventTypeProvider.set(types.get(index))));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_begin_time) {
            pickTarget = 1;
            DateUtils.showDatePicker(this, new boolean[]{false, true, true, true, true, false}, this::onDateSelected);
        } else if (id == R.id.tv_end_time) {
            pickTarget = 2;
            DateUtils.showDatePicker(this, new boolean[]{false, true, true, true, true, false}, this::onDateSelected);
        } else if (id == R.id.tv_motion_type) {
            // Null only if init has not run yet.
            if (typePopup != null) {
                typePopup.show();
            }
        }
    }

    @Override
    public void onDateSelected(Date date, View v) {
        // Any exception in the steps below is swallowed without a message, which leaves the fields
        // as they were before the failing step.
        try {
            // Future dates are refused for either field with a toast, and nothing is stored.
            if (date.getTime() > System.currentTimeMillis()) {
                ToastUtils.showShort(getString(R.string.bsmonitoring_cannot_be_greater_than_the_current_time));
                return;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String dateTime = sdf.format(date);
            if (pickTarget == 1) {
                // Formatting and then parsing back drops seconds and milliseconds, so startTime is
                // stored at whole-minute precision and matches the text shown.
                viewModel.startTime = sdf.parse(dateTime).getTime();
                viewModel.startTimeText.set(dateTime);
            } else {
                // The end time keeps the picker's exact millis rather than a minute-rounded value.
                long endTime = date.getTime();
                long diffTime = endTime - viewModel.startTime;
                // An end before the stored start is rejected. If no start has been picked yet,
                // startTime is 0, so any past end passes.
                if (diffTime < 0) {
                    ToastUtils.showShort(getApplication().getString(R.string.bsmonitoring_end_time_cannot_be_less_than_begin_time));
                } else {
                    viewModel.endTime = endTime;
                    viewModel.endTimeText.set(dateTime);
                }
            }
            // The duration is shown only when both ends are non-zero and in order. For example,
            // start 08:00 and end 09:30 give getTimeSpan(end, start, MIN) = 90, and equal times
            // give 0.
            if (viewModel.startTime != 0 && viewModel.endTime != 0 && viewModel.endTime >= viewModel.startTime) {
                long diffMinute = TimeUtils.getTimeSpan(viewModel.endTime, viewModel.startTime, TimeConstants.MIN);
                viewModel.countText.set(String.valueOf(diffMinute));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStateChanged(int state) {

    }
}
