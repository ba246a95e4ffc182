/*
 * Room entity for one sensor record of a user. DeviceEntityDao_Impl fills it through the
 * no-argument constructor and the setters.
 */
package com.solvelin.common.entity.Device;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A sensor stored on the phone; a user may have several. DeviceEntityDao_Impl reads and writes
 * one column per field, under the field's name.
 */
@Entity
public class DeviceEntity {
    /**
     * 本地行号，插入时为 0 表示新行，由数据库生成
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * 服务器上的设备ID
     */
    private String deviceId;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 设备名称（传感器名）
     */
    private String deviceName;
    /**
     * MAC地址
     */
    private String macAddress;
    /**
     * 蓝牙号（连接码）
     */
    private String blueToothNum;
    /**
     * 算法版本
     */
    private String algorithmVersion;
    /**
     * 设备状态：2 已失效，4 不自动连接
     */
    private int deviceStatus;
    /**
     * 首次出血糖的时间（毫秒）
     */
    private long firstBsMill;
    /**
     * 最近一次连接的时间（毫秒），当前设备是该值最大的设备
     */
    private long connectMill;

    public long getId() {
        return id;
    }

    /**
     * insert returns the new row id but does not set it on this object. An entity still holding 0
     * matches no row in update, which then returns 0, so set the returned id before updating.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBlueToothNum() {
        return blueToothNum;
    }

    /**
     * queryDeviceByLinkCodeAndUserId matches on this value together with userId.
     */
    public void setBlueToothNum(String blueToothNum) {
        this.blueToothNum = blueToothNum;
    }

    public String getAlgorithmVersion() {
        return algorithmVersion;
    }

    public void setAlgorithmVersion(String algorithmVersion) {
        this.algorithmVersion = algorithmVersion;
    }

    /**
     * Stored as a plain int; this class does not interpret the codes.
     */
    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public long getFirstBsMill() {
        return firstBsMill;
    }

    public void setFirstBsMill(long firstBsMill) {
        this.firstBsMill = firstBsMill;
    }

    /**
     * queryLatestDevice picks the row with the largest value, and among equal values the one with
     * the largest id.
     */
    public long getConnectMill() {
        return connectMill;
    }

    public void setConnectMill(long connectMill) {
        this.connectMill = connectMill;
    }
}
