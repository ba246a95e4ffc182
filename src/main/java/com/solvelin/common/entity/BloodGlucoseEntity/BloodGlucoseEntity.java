/*
 * Room entity for one sensor reading that can also be passed between Android components as a
 * Parcelable. Room fills it through the no-argument constructor and the setters. The Parcel
 * constructor and writeToParcel copy the same eight fields in one fixed order.
 */
package com.solvelin.common.entity.BloodGlucoseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One glucose reading of a sensor. BloodGlucoseEntityDao_Impl reads and writes one column per
 * field, under the field's name.
 */
@Entity
public class BloodGlucoseEntity implements Parcelable {
    /**
     * 本地行号，插入时为 0 表示新行，由数据库生成
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 传感器名（设备名称）
     */
    private String bleName;
    /**
     * 传感器启动后的分钟序号
     */
    private int index;
    /**
     * 血糖值 mmol/L
     */
    private float glucoseValue;
    /**
     * 趋势 -3（快速下降）..3（快速上升）
     */
    private int glucoseTrend;
    /**
     * 数据状态：1 正常，5 高于量程，6 低于量程，其他为无效数据
     */
    private int alarmStatus;
    /**
     * 数据时间（毫秒）
     */
    private long processedTimeMill;

    /**
     * The DAO builds each row read from a cursor with this constructor before the setters fill it.
     */
    public BloodGlucoseEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving or adding a field in
     * only one of the two shifts every later value.
     */
    protected BloodGlucoseEntity(Parcel in) {
        id = in.readLong();
        userId = in.readString();
        bleName = in.readString();
        index = in.readInt();
        glucoseValue = in.readFloat();
        glucoseTrend = in.readInt();
        alarmStatus = in.readInt();
        processedTimeMill = in.readLong();
    }

    /**
     * Android looks up this static CREATOR to rebuild readings from a Parcel, and uses newArray
     * for arrays of them.
     */
    public static final Creator<BloodGlucoseEntity> CREATOR = new Creator<BloodGlucoseEntity>() {
        @Override
        public BloodGlucoseEntity createFromParcel(Parcel in) {
            return new BloodGlucoseEntity(in);
        }

        @Override
        public BloodGlucoseEntity[] newArray(int size) {
            return new BloodGlucoseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // writeString and readString carry a null userId or bleName across as null.
        dest.writeString(userId);
        dest.writeString(bleName);
        dest.writeInt(index);
        dest.writeFloat(glucoseValue);
        dest.writeInt(glucoseTrend);
        dest.writeInt(alarmStatus);
        dest.writeLong(processedTimeMill);
    }

    @Override
    public int describeContents() {
        // Returns 0 because a reading holds no file descriptors.
        return 0;
    }

    /**
     * 有效数据：正常、高于量程或低于量程
     */
    public boolean isValid() {
        // Matches the VALID filter in the DAO's SQL, and the two must stay in step. For example,
        // alarmStatus 5 is valid and 0 is not.
        return alarmStatus == 1 || alarmStatus == 5 || alarmStatus == 6;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getGlucoseValue() {
        return glucoseValue;
    }

    public void setGlucoseValue(float glucoseValue) {
        this.glucoseValue = glucoseValue;
    }

    public int getGlucoseTrend() {
        return glucoseTrend;
    }

    public void setGlucoseTrend(int glucoseTrend) {
        this.glucoseTrend = glucoseTrend;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public long getProcessedTimeMill() {
        return processedTimeMill;
    }

    public void setProcessedTimeMill(long processedTimeMill) {
        this.processedTimeMill = processedTimeMill;
    }
}
