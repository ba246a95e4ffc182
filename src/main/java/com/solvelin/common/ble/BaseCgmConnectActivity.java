/*
 * Base activity for screens that connect a CGM sensor over Bluetooth: it registers itself as a
 * BleManager connection listener in init and unregisters in onDestroy. A connect request stores
 * the Bluetooth number and checks permissions. If reconnecting while a link is up, it only
 * disconnects; otherwise it looks up the stored device for that number and the current user, then
 * connects. The callbacks drive the UI: a loading message while connecting, a warning and a jump
 * to the main screen on success. On failure it either runs one re-query in the reconnect flow or
 * counts the failure, opening the fail page on the fifth.
 */
package com.solvelin.common.ble;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceRepository;
import com.solvelin.common.utils.PermissionHelper;

import unnamed.BleConnectListener;
import unnamed.CollectionUtils;
import unnamed.PermissionCallback;
import unnamed.ResourceIds;
import unnamed.ResponseCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.UserManager;

/**
 * CGM连接界面的基类
 */
public abstract class BaseCgmConnectActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements BleConnectListener {
    public PermissionCallback permissionCallback;
    /**
     * Last number passed to connectByBluetoothNum; while it is empty, onConnectFailed ignores
     * every failure.
     */
    public String bluetoothNum;
    /**
     * When true and a link already exists, connectByBluetoothNum only disconnects, and
     * onConnectFailed runs the device query while isQuerying is still false.
     */
    public boolean shouldReconnect;
    public String userId;
    /**
     * Counts failures handled outside the reconnect branch; only navigateToConnectFail resets it.
     */
    public int connectFailCount;
    /**
     * Set once a query starts, so later failures are counted rather than re-queried.
     */
    public boolean isQuerying;

    public BaseCgmConnectActivity() {
        permissionCallback = PermissionHelper.createPermissionCallback(this);
        connectFailCount = 0;
        isQuerying = false;
    }

    /**
     * 跳转到传感器连接失败
     */
    public final void navigateToConnectFail() {
        // Reset so that five further failures are needed before the fail page opens again.
        connectFailCount = 0;
        ARouter.getInstance().build("/personal/center/sensor/connect/fail").navigation();
    }

    @Override
    public void init() {
        super.init();
        BleManager.getInstance().addConnectListener(this);
        userId = UserManager.getUserId();
    }

    /**
     * 通过蓝牙号连接设备
     *
     * @param bluetoothNum 蓝牙号
     */
    public void connectByBluetoothNum(String bluetoothNum) {
        // Cleared so that, in the reconnect flow, the next failure triggers a fresh query.
        isQuerying = false;
        this.bluetoothNum = bluetoothNum;
        // The number is already stored, so a later call can use it after permissions are granted.
        if (!PermissionHelper.hasPermissions(this)) {
            PermissionHelper.requestPermissions(this, permissionCallback);
            return;
        }
        if (shouldReconnect && BleManager.getInstance().isConnected()) {
            BleManager.getInstance().disconnect();
        } else {
            queryDeviceAndConnect(this.bluetoothNum, userId);
        }
    }

    /**
     * 查询到本地设备信息然后连接设备
     *
     * @param bluetoothNum 蓝牙号
     * @param userId       用户id
     */
    public final void queryDeviceAndConnect(String bluetoothNum, String userId) {
        // Set before the asynchronous lookup, so failures from the connect it starts take the
        // counting branch.
        isQuerying = true;
        DeviceRepository.getInstance().queryDeviceByLinkCodeAndUserId(bluetoothNum, userId,
                new ResponseCallback<DeviceEntity>() {
                    @Override
                    public void response(DeviceEntity deviceEntity) {
                        // No stored record for this number and user, so a new entity is created
                        // for the current user.
                        if (deviceEntity == null) {
                            deviceEntity = new DeviceEntity();
                            deviceEntity.setUserId(userId);
                        }
                        deviceEntity.setBlueToothNum(bluetoothNum);
                        // A device with status 4 is never connected; the callback returns without
                        // connecting.
                        if (deviceEntity.getDeviceStatus() == 4) {
                            // 该状态的设备不发起连接
                            return;
                        }
                        connectDevice(deviceEntity);
                    }
                });
    }

    /**
     * 连接设备
     *
     * @param deviceEntity 设备实体
     */
    public final void connectDevice(DeviceEntity deviceEntity) {
        BleManager.getInstance().connect(this, deviceEntity, true);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 提示连接中
     */
    @Override
    public void onConnecting() {
        showLoading(getString(ResourceIds.common_ble_connecting));
    }

    /**
     * 提示连接成功
     */
    @Override
    public void onConnected() {
        showWarning(getString(ResourceIds.common_ble_connected));
        navigateToMain();
    }

    /**
     * 跳转主界面
     */
    public final void navigateToMain() {
        // Clears the whole activity stack before routing to the main screen, so back navigation
        // cannot return here.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        ARouter.getInstance()
                .build("/launch/main")
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation();
        finish();
    }

    @Override
    public void onConnectFailed(boolean isOpenSuccess) {
        if (CollectionUtils.isEmpty(bluetoothNum)) {
            return;
        }
        // 判断进入了哪个流程
        if (shouldReconnect && !isQuerying) {
            // 如果是重连流程的话queryDevice的一系列操作
            queryDeviceAndConnect(bluetoothNum, userId);
        } else {
            hideLoading();
            if (isOpenSuccess) {
                ToastUtils.showShort(getString(ResourceIds.common_connect_fail));
            }
            // 连续失败5次后跳转到连接失败页
            if (++connectFailCount == 5) {
                navigateToConnectFail();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so BleManager stops calling back into a destroyed
        // activity.
        BleManager.getInstance().removeConnectListener(this);
        super.onDestroy();
    }

}
