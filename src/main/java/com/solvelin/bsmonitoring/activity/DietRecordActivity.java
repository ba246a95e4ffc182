/*
 * Screen for entering a diet record, bound to DietRecordViewModel, with a time picker and a photo
 * source choice. The activity is itself the listener for both the picked time and the chosen photo
 * source. A picked time later than now is refused with a toast; any other time is passed to the
 * view model. Tapping finish hands saving to viewModel.saveRecord.
 */
package com.solvelin.bsmonitoring.activity;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.bsmonitoring.viewmodel.DietRecordViewModel;
import com.solvelin.common.base.BaseActivity;

import java.util.Date;

import unnamed.BR;
import unnamed.BsmonitoringActivityDietRecordBinding;
import unnamed.DateUtils;
import unnamed.Layouts;
import unnamed.OnPhotoSourceSelectListener;
import unnamed.OnTimeSelectListener;
import unnamed.PhotoSelector;
import unnamed.Strings;

@Route(path = "/bsm/diet/record")
public class DietRecordActivity extends BaseActivity<BsmonitoringActivityDietRecordBinding, DietRecordViewModel> implements OnTimeSelectListener, OnPhotoSourceSelectListener {

    @Override
    public int getLayoutId() {
        return Layouts.bsmonitoring_activity_diet_record;
    }

    @Override
    public int getVariableId() {
        return BR.dietRecordViewModel;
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
            // The activity passes itself as the listener, so the chosen time arrives in
            // onTimeSelect below.
            DateUtils.showTimePicker(this, type, this);
        });

        binding.tvFinish.setOnClickListener(v -> viewModel.saveRecord(this));
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // A future time only shows a toast, and the view model keeps whatever start time it had.
        if (date.getTime() > System.currentTimeMillis()) {
            ToastUtils.showShort(getString(Strings.bsmonitoring_cannot_be_greater_than_the_current_time));
            return;
        }
        viewModel.setStartTime(date);
    }

    @Override
    public void onSourceSelected(int position) {
        // Position 0 opens the camera, and any other position, not just 1, opens the album.
        if (position == 0) {
            PhotoSelector.selectFromCamera(this, null, true, 1, 1);
        } else {
            PhotoSelector.selectFromAlbum(this, null, true, 1, 1);
        }
    }

}
