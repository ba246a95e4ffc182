/*
 * Screen for a finger-stick blood record, bound to FingerBloodRecordViewModel. Its only logic is
 * the title bar back action and a time picker. A picked time is checked against the current clock
 * and, if it is not in the future, stored in the view model as epoch milliseconds.
 */
package com.solvelin.bsmonitoring.activity;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.bsmonitoring.viewmodel.FingerBloodRecordViewModel;
import com.solvelin.common.base.BaseActivity;

import java.util.Date;

import unnamed.BR;
import unnamed.BsmonitoringActivityFingerBloodBinding;
import unnamed.DateUtils;
import unnamed.Layouts;
import unnamed.OnTimeSelectListener;
import unnamed.Strings;

@Route(path = "/bsm/finger/blood/record")
public class FingerBloodRecordActivity extends BaseActivity<BsmonitoringActivityFingerBloodBinding, FingerBloodRecordViewModel> {

    @Override
    public int getLayoutId() {
        return Layouts.bsmonitoring_activity_finger_blood;
    }

    @Override
    public int getVariableId() {
        return BR.fingerBloodViewModel;
    }

    @Override
    public void init() {
        super.init();

        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                // Action 2 is the only title bar action handled, and it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        binding.tvTime.setOnClickListener(v -> {
            // The picker opens only while viewModel.isValidInput is false; when it is true the tap
            // does nothing.
            if (viewModel.isValidInput) {
                return;
            }
            boolean[] type = new boolean[]{false, true, true, true, true, false};
            DateUtils.showTimePicker(this, type, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The comparison is strict, so a time equal to the clock at the moment of
                    // picking is accepted.
                    if (date.getTime() > System.currentTimeMillis()) {
                        ToastUtils.showShort(getString(Strings.bsmonitoring_cannot_be_greater_than_the_current_time));
                        return;
                    }
                    // The time is passed as milliseconds here, whereas HealthStatusRecordActivity
                    // passes the Date itself.
                    viewModel.setRecordTime(date.getTime());
                }
            });
        });
    }
}
