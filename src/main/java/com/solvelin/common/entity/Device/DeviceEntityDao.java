package com.solvelin.common.entity.Device;

import java.util.List;

/**
 * Room data access for DeviceEntity rows. The calls block: run them off the main thread, as
 * DeviceRepository does.
 */
public interface DeviceEntityDao {

    /**
     * insert the device, replacing the row with the same id; an id of 0 adds a new row
     * @return the row id of the device
     */
    public long insert(DeviceEntity entity);

    /**
     * update the row with the device's id
     * @return the number of rows changed
     */
    public int update(DeviceEntity entity);

    /**
     * search all devices of the given user, in the order they were added
     */
    public List<DeviceEntity> queryUserAllDevice(String userId);

    /**
     * the user's device with the given link code (blueToothNum), or null
     */
    public DeviceEntity queryDeviceByLinkCodeAndUserId(String blueToothNum, String userId);

    /**
     * the user's most recently connected device, or null
     */
    public DeviceEntity queryLatestDevice(String userId);
}
