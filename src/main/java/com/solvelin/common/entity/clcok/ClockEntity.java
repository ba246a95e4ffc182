/*
 * Holds one user's alarm clock settings and lets Android pass them between components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order. The DAO
 * builds instances through the no-argument constructor and setters when it reads rows.
 */
package com.solvelin.common.entity.clcok;

import android.os.Parcel;
import android.os.Parcelable;

public class ClockEntity implements Parcelable {
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 闹钟名称
     */
    private String name;
    /**
     * 重复频率
     */
    private String frequency;
    /**
     * 闹钟是否可用
     */
    private boolean isActivated;
    /**
     * 闹钟时间
     */
    private String time;

    private int notifyStyle;

    /**
     * The DAO uses this when it maps each query row; fields start as null, false and 0 until they
     * are set.
     */
    public ClockEntity() {}

    public String getFrequency() {
        return frequency;
    }

    public String getName() {
        return name;
    }

    public int getNotifyStyle() {
        return notifyStyle;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyStyle(int notifyStyle) {
        this.notifyStyle = notifyStyle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    public ClockEntity(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
        this.frequency = in.readString();
        this.time = in.readString();
        // The flag travels as one byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        this.isActivated = in.readByte() != 0;
        this.notifyStyle = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.frequency);
        dest.writeString(this.time);
        // This must stay after the four strings and before the int, matching the read order in the
        // Parcel constructor; reordering either side shifts every later field.
        dest.writeByte((byte) (this.isActivated ? 1 : 0));
        dest.writeInt(this.notifyStyle);

    }

    public static final Creator<ClockEntity> CREATOR = new Creator<ClockEntity>() {
        @Override
        public ClockEntity createFromParcel(Parcel parcel) {
            return new ClockEntity(parcel);
        }

        @Override
        public ClockEntity[] newArray(int size) {
            return new ClockEntity[size];
        }
    };
}
