/*
 * Data-sharing screen opened by its route path, with DataSharingViewModel bound to its layout as
 * the share_vm variable. init registers three listeners. The title bar closes the screen on a
 * click at index 2. Clicks on the share view are sent to the static onShareClick with the clicked
 * view. A text watcher is attached to the input field.
 */
package com.solvelin.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.personalcenter.viewmodel.DataSharingViewModel;

import unnamed.ActivityDataSharingBinding;
import unnamed.BR;
import unnamed.PersonalCenterLayoutIds;

/**
 * 数据分享
 */
@Route(path = "/personal/center/data/sharing")
public class DataSharingActivity extends BaseActivity<ActivityDataSharingBinding, DataSharingViewModel> {
    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_data_sharing;
    }

    @Override
    public int getVariableId() {
        return BR.share_vm;
    }


    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int index, String value) {
                // Only index 2 finishes the screen; other indexes are ignored.
                if (index == 2) {
                    finish();
                }
            }
        });

        // The lambda forwards the clicked view to the static method, so the handler can be reached
        // without an instance.
        binding.shareView.setOnClickListener(view -> onShareClick(view));

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void onShareClick(View view) {
    }
}
