package com.solvelin.common.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.Device.DeviceRepository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sensor.SensorRadio;
import unnamed.BleConnectListener;

/**
 * 传感器蓝牙连接管理：保存连接状态和连接监听，连接过程都在主线程回调。
 */
public class BleManager {
    private static BleManager instance;

    private final List<BleConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;
    /**
     * Counts connects and disconnects, so the late answer of an attempt given up on is dropped.
     */
    private int attempt;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void addConnectListener(BleConnectListener listener) {
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void removeConnectListener(BleConnectListener listener) {
        connectListeners.remove(listener);
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * 连接设备。蓝牙未打开时回调 onConnectFailed(false)；连接成功后记录连接时间、保存设备并设为当前设备。
     *
     * @param autoConnect the radio's auto-connect flag; the stand-in radio answers the same either way
     */
    public void connect(Activity activity, DeviceEntity deviceEntity, boolean autoConnect) {
        int current = ++attempt;
        connected = false;
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            notifyFailed(false);
            return;
        }
        for (BleConnectListener listener : connectListeners) {
            listener.onConnecting();
        }
        SensorRadio.connect(deviceEntity.getBlueToothNum(), success -> mainHandler.post(() -> {
            if (current != attempt) {
                return;
            }
            if (success) {
                onConnectSuccess(deviceEntity);
            } else {
                notifyFailed(true);
            }
        }));
    }

    /**
     * 断开连接。已连接时回调 onConnectFailed(true)，让连接界面的重连流程继续
     */
    public void disconnect() {
        attempt++;
        if (connected) {
            connected = false;
            notifyFailed(true);
        }
    }

    private void onConnectSuccess(DeviceEntity deviceEntity) {
        connected = true;
        // The device with the latest connect time is the user's current device.
        deviceEntity.setConnectMill(System.currentTimeMillis());
        if (deviceEntity.getId() == 0) {
            DeviceRepository.getInstance().insert(deviceEntity);
        } else {
            DeviceRepository.getInstance().update(deviceEntity);
        }
        DeviceManager.getInstance().setDeviceEntity(deviceEntity);
        for (BleConnectListener listener : connectListeners) {
            listener.onConnected();
            listener.onBleConnectChanged(true);
        }
    }

    private void notifyFailed(boolean isOpenSuccess) {
        for (BleConnectListener listener : connectListeners) {
            listener.onConnectFailed(isOpenSuccess);
            listener.onBleConnectChanged(false);
        }
    }
}
