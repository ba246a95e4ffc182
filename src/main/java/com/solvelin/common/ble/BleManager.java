/*
 * A singleton that owns the sensor link. connect starts a SensorRadio link and turns its
 * asynchronous answers into callbacks to three listener lists. onReading turns raw readings into
 * BloodGlucoseEntity objects. disconnect and expire end the link. The attempt counter is the
 * shared guard: every connect, disconnect and expiry raises it, and radio answers posted to the
 * main looper are dropped unless they belong to the latest attempt. connected and attempt are
 * plain fields with no locking.
 */
package com.solvelin.common.ble;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.Device.DeviceRepository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sensor.SensorRadio;
import unnamed.BleConnectListener;
import unnamed.BleState;
import unnamed.BroadcastSender;
import unnamed.CollectionUtils;
import unnamed.IBleDeviceCallback;
import unnamed.ISensorChangeCallback;

/**
 * 传感器蓝牙连接管理：保存连接状态和连接监听，连接过程都在主线程回调。连接后把传感器的每个读数交给设备回调；
 * 超过寿命的传感器被断开并标为失效。
 */
public class BleManager {
    /**
     * A sensor's life in minutes: a reading of this index or later means the sensor has expired.
     */
    public static final int SENSOR_LIFE_MINUTES = 34561;
    /**
     * Created lazily in the synchronized getInstance and never replaced.
     */
    private static BleManager instance;

    /**
     * Copy-on-write lists mean each notification loop walks a snapshot, so a listener may add or
     * remove itself while it is being notified.
     */
    private final List<BleConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final List<IBleDeviceCallback> deviceCallbacks = new CopyOnWriteArrayList<>();
    private final List<ISensorChangeCallback> sensorCallbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only onConnectSuccess sets it. connect, expire and disconnect clear it.
     */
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
        // The contains check makes adding the same object twice a no-op, so each one hears every
        // event once.
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void removeConnectListener(BleConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void addDeviceCallback(IBleDeviceCallback callback) {
        if (!deviceCallbacks.contains(callback)) {
            deviceCallbacks.add(callback);
        }
    }

    public void removeDeviceCallback(IBleDeviceCallback callback) {
        deviceCallbacks.remove(callback);
    }

    public void addSensorCallback(ISensorChangeCallback callback) {
        if (!sensorCallbacks.contains(callback)) {
            sensorCallbacks.add(callback);
        }
    }

    public void removeSensorCallback(ISensorChangeCallback callback) {
        sensorCallbacks.remove(callback);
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
        // A new attempt number is taken first, so answers still pending from an earlier connect
        // are ignored from now on. connected is cleared even if Bluetooth turns out to be off.
        int current = ++attempt;
        connected = false;
        // With Bluetooth off, the call fails at once with isOpenSuccess false and never reaches
        // the radio. The attempt number has still been raised.
        if (!BleState.getInstance().isEnabled()) {
            notifyFailed(false);
            return;
        }
        // onConnecting is reported only once Bluetooth is known to be on.
        for (BleConnectListener listener : connectListeners) {
            listener.onConnecting();
        }
        for (IBleDeviceCallback callback : deviceCallbacks) {
            callback.onConnecting();
        }
        // Both radio callbacks are posted to the main looper, and the current attempt is compared
        // there, on the same thread that writes attempt.
        SensorRadio.connect(deviceEntity.getBlueToothNum(), success -> mainHandler.post(() -> {
            // For example, connect A takes attempt 1 and connect B takes 2. A's late success then
            // runs with current 1, not 2, and is dropped, so only B can store the device.
            if (current != attempt) {
                return;
            }
            if (success) {
                onConnectSuccess(deviceEntity);
            } else {
                notifyFailed(true);
            }
        }), (index, glucose, status, time) -> mainHandler.post(() -> {
            // Readings from a superseded, expired or disconnected attempt are dropped the same
            // way.
            if (current == attempt) {
                onReading(deviceEntity, index, glucose, status, time);
            }
        }));
    }

    /**
     * A reading within the sensor's life goes to the device callbacks; one past it ends the link
     * and marks the sensor invalid.
     */
    private void onReading(DeviceEntity deviceEntity, int index, float glucose, int status, long time) {
        // A reading whose index is at or past SENSOR_LIFE_MINUTES ends the sensor. For example,
        // index 34560 is still delivered, while 34561 or higher expires it, and no entity is
        // built.
        if (index >= SENSOR_LIFE_MINUTES) {
            expire(deviceEntity);
            return;
        }
        // Each reading becomes a new entity, tagged with the device's user and name, the name its
        // readings are kept under. It is handed to the callbacks, not saved here.
        BloodGlucoseEntity entity = new BloodGlucoseEntity();
        entity.setUserId(deviceEntity.getUserId());
        entity.setBleName(deviceEntity.getDeviceName());
        entity.setIndex(index);
        entity.setGlucoseValue(glucose);
        entity.setAlarmStatus(status);
        entity.setProcessedTimeMill(time);
        for (IBleDeviceCallback callback : deviceCallbacks) {
            callback.onGlucoseReceived(entity);
        }
    }

    private void expire(DeviceEntity deviceEntity) {
        // Raising attempt first drops any reading or answer already queued for this link.
        attempt++;
        connected = false;
        SensorRadio.disconnect();
        // This status marks the sensor invalid and is saved through DeviceRepository.
        deviceEntity.setDeviceStatus(2);
        DeviceRepository.getInstance().update(deviceEntity);
        for (IBleDeviceCallback callback : deviceCallbacks) {
            // Unlike notifyFailed, only the device callbacks are told, with true. The connect
            // listeners hear nothing, and a broadcast follows.
            callback.onDisconnected(true);
        }
        BroadcastSender.getInstance(Utils.getApp()).send("sensor_exception_and_invalid_broad_cast", "sensor_invalid");
    }

    /**
     * 断开连接。已连接时回调 onConnectFailed(true)，让连接界面的重连流程继续
     */
    public void disconnect() {
        // attempt rises even when there is no link, so a pending connect's answer is dropped.
        // Failure is reported only if a link was up, so disconnecting while idle or still
        // connecting notifies no one.
        attempt++;
        SensorRadio.disconnect();
        if (connected) {
            connected = false;
            notifyFailed(true);
        }
    }

    private void onConnectSuccess(DeviceEntity deviceEntity) {
        // connected is set before any callback runs, so isConnected is already true inside them.
        connected = true;
        // The device with the latest connect time is the user's current device. A sensor first
        // linked by its number is named by it: its readings are kept under the name.
        deviceEntity.setConnectMill(System.currentTimeMillis());
        // An empty name is replaced by the Bluetooth number before saving, so the readings built
        // later carry that name.
        if (CollectionUtils.isEmptyText(deviceEntity.getDeviceName())) {
            deviceEntity.setDeviceName(deviceEntity.getBlueToothNum());
        }
        // An id of 0 means the device has not been stored yet, so it is inserted. Otherwise the
        // stored row is updated.
        if (deviceEntity.getId() == 0) {
            DeviceRepository.getInstance().insert(deviceEntity);
        } else {
            DeviceRepository.getInstance().update(deviceEntity);
        }
        // The current device is set before anyone is notified, so the listeners can read it.
        DeviceManager.getInstance().setDeviceEntity(deviceEntity);
        // Notification order: connect listeners first, then device callbacks, then the sensor
        // callbacks told to wait for data.
        for (BleConnectListener listener : connectListeners) {
            listener.onConnected();
            listener.onBleConnectChanged(true);
        }
        for (IBleDeviceCallback callback : deviceCallbacks) {
            callback.onConnected();
        }
        for (ISensorChangeCallback callback : sensorCallbacks) {
            callback.onWaitingForData();
        }
    }

    /**
     * Callers pass false only when Bluetooth was off. They pass true when it was on but the link
     * failed or ended.
     */
    private void notifyFailed(boolean isOpenSuccess) {
        for (BleConnectListener listener : connectListeners) {
            listener.onConnectFailed(isOpenSuccess);
            listener.onBleConnectChanged(false);
        }
        for (IBleDeviceCallback callback : deviceCallbacks) {
            callback.onDisconnected(false);
        }
    }
}
