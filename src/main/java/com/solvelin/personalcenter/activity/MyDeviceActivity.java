/*
 * Lists the user's devices, most recently connected first, and lets each row open that device's
 * blood glucose data or start binding a new device. init builds the adapter, registers the row
 * buttons and requests the devices. The observer in afterInit then sorts each emitted list and
 * hands it to the adapter, or shows the empty view when the list is empty.
 */
package com.solvelin.personalcenter.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.personalcenter.viewmodel.MyDeviceViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.BR;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CollectionUtils;
import unnamed.IdRes;
import unnamed.PersonalCenterLayoutIds;
import unnamed.MyDeviceAdapter;
import unnamed.MyDeviceBinding;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/personal/center/my/device")
public class MyDeviceActivity extends BaseActivity<MyDeviceBinding, MyDeviceViewModel> {

    /**
     * Initial backing list for the adapter; setNewInstance later gives the adapter the observed
     * list instead.
     */
    public List<DeviceEntity> devices = new ArrayList<>();

    public MyDeviceAdapter adapter;

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_my_device;
    }

    @Override
    public int getVariableId() {
        return BR.myDeviceViewModel;
    }

    @Override
    public void afterInit() {
        viewModel.devices.observe(this, new Observer<List<DeviceEntity>>() {
            @Override
            public void onChanged(List<DeviceEntity> deviceEntities) {
                if (CollectionUtils.isNotEmpty(deviceEntities)) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);

                    // Sorts the emitted list in place, descending by getConnectMill: values 500,
                    // 900, 700 become 900, 700, 500. Ties return 0, and Collections.sort keeps
                    // tied devices in their incoming order.
                    Collections.sort(deviceEntities, new Comparator<DeviceEntity>() {
                        @Override
                        public int compare(DeviceEntity first, DeviceEntity second) {
                            if (first.getConnectMill() > second.getConnectMill()) {
                                return -1;
                            } else if (first.getConnectMill() == second.getConnectMill()) {
                                return 0;
                            }
                            return 1;
                        }
                    });

                    adapter.setNewInstance(deviceEntities);
                } else {
                    // When the list is empty, only visibility changes; the adapter keeps whatever
                    // data it held before.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                // Action 2 is handled as the back button and closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyDeviceAdapter(PersonalCenterLayoutIds.personalcenter_item_my_device, devices);
        binding.recyclerView.setAdapter(adapter);
        // Only these two child views trigger the listener below.
        adapter.addChildClickViewIds(IdRes.tv_look_data, IdRes.tv_change_device);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any click that is not tv_look_data, which here can only be tv_change_device,
                // goes to the scan prompt with bind_new_device set to true.
                if (view.getId() == IdRes.tv_look_data) {
                    // The outer adapter field is named explicitly because the listener's parameter
                    // shadows it; the device name picks whose data is shown.
                    DeviceEntity device = MyDeviceActivity.this.adapter.getItem(position);
                    String deviceName = device.getDeviceName();

                    ARouter.getInstance().build("/personal/center/view/blood/glucose/data").withString("device_name", deviceName).navigation();
                } else {
                    ARouter.getInstance().build("/scan/main/prompt").withBoolean("bind_new_device", true).navigation();
                }
            }
        });

        // Loads only after the adapter and listeners exist, so the first result can be shown.
        viewModel.loadDevices();
    }
}
