/*
 * Holds a process-wide current device: init fills it from a user's newest stored device, and
 * connection code replaces it through setDeviceEntity; readers get whatever was set last.
 */
package com.solvelin.common.entity.Device;

/**
 * 持有当前用户正在使用的设备。
 */
public class DeviceManager {
    private static DeviceManager instance;

    /**
     * 当前设备，没有设备或 init 完成前为 null
     */
    private DeviceEntity deviceEntity;

    /**
     * Created lazily on first call; synchronized so two threads cannot each make an instance.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * 从数据库读取用户最近连接的设备作为当前设备，在主线程回调（没有设备时为 null）
     */
    public void init(String userId, DeviceInitListener listener) {
        DeviceRepository.getInstance().queryUserLatestDevice(userId, device -> {
            // Runs when the query answers, so it overwrites any device set between the init call
            // and the answer.
            deviceEntity = device;
            if (listener != null) {
                listener.initComplete(device);
            }
        });
    }

    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    /**
     * 设为当前设备（连接成功时）
     */
    public void setDeviceEntity(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    public interface DeviceInitListener {
        void initComplete(DeviceEntity deviceEntity);
    }
}
