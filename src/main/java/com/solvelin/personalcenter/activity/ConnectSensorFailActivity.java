/*
 * Sensor-connection-failure screen opened by its route path and backed by the generic
 * BaseViewModel. Its only behaviour is closing itself when the title bar reports a click at index
 * 2.
 */
package com.solvelin.personalcenter.activity;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;

import unnamed.ActivityConnectSensorFailBinding;
import unnamed.PersonalCenterLayoutIds;

@Route(path = "/personal/center/sensor/connect/fail")
public class ConnectSensorFailActivity extends BaseActivity<ActivityConnectSensorFailBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_connect_sensor_fail;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int index, String value) {
                // Clicks at other title bar indexes are ignored.
                if (index == 2) {
                    finish();
                }
            }
        });
    }
}
