/*
 * Screen for a health status record, bound to HealthStatusRecordViewModel, with a back action and
 * a time picker. Each tap on the time field opens a new picker. That picker's listener rejects
 * times after now with a toast and otherwise hands the Date to viewModel.setRecordTime.
 */
package com.solvelin.bsmonitoring.activity;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.bsmonitoring.viewmodel.HealthStatusRecordViewModel;
import com.solvelin.common.base.BaseActivity;

import java.util.Date;

import unnamed.BR;
import unnamed.BsmonitoringHealthStatusRecordBinding;
import unnamed.DateUtils;
import unnamed.Layouts;
import unnamed.OnTimeSelectListener;
import unnamed.Strings;

@Route(path = "/bsm/health/status/record")
public class HealthStatusRecordActivity extends BaseActivity<BsmonitoringHealthStatusRecordBinding, HealthStatusRecordViewModel> {
    @Override
    public int getLayoutId() {
        return Layouts.bsmonitoring_health_status_record;
    }

    @Override
    public int getVariableId() {
        return BR.healthStatusViewModel;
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
            boolean[] type = new boolean[]{false, true, true, true, true, false};
            DateUtils.showTimePicker(this, type, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The check uses the clock at the moment of picking, not when the picker
                    // opened, and a time equal to now passes.
                    if (date.getTime() > System.currentTimeMillis()) {
                        ToastUtils.showShort(getString(Strings.bsmonitoring_cannot_be_greater_than_the_current_time));
                        return;
                    }
                    viewModel.setRecordTime(date);
                }
            });
        });

    }
}
