/*
 * Holds one recorded event both as a Room row and as a Parcelable, so the same object can be
 * stored, queried back by the DAO and passed between Android components. The DAO fills it through
 * the no-argument constructor and the setters, while the Parcel path writes and reads the twelve
 * fields in one fixed order. A new record carries id 0 until the insert writes the database's id
 * back.
 */
package com.solvelin.common.entity.actionRecord;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One life event the user recorded (meal, motion, medication, insulin, finger blood, sleep,
 * health status). ActionRecordEntityDao_Impl reads and writes one column per field, under the
 * field's name.
 */
@Entity
public class ActionRecordEntity implements Parcelable {
    /**
     * 本地行号，插入时为 0 表示新行，由数据库生成
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * The owner; DAO queries match records on it exactly.
     */
    private String userId;
    /**
     * 记录类型，见 ActionRecordEnum
     */
    private int type;
    private String name;
    /**
     * 开始、结束时间（毫秒），没有结束时间的记录为 0
     */
    private long startTime;
    private long endTime;
    private String eventDetail;
    private String eventType;
    private String eventConsume;
    /**
     * 用药、胰岛素记录的 BatchActionData（JSON）
     */
    private String batchActionData;
    /**
     * 1：一小时内重复打卡
     */
    private int oneHoursRepeatClockIn;
    /**
     * 上传状态：-1 未上传，1 已上传
     */
    private int uploadService;

    /**
     * Needed by ActionRecordEntityDao_Impl, which builds each row's object with it and then calls
     * the setters.
     */
    public ActionRecordEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, longs, ints and strings
     * interleaved; a field added to one method must go to the same place in the other, or every
     * later field is read from the wrong bytes.
     */
    protected ActionRecordEntity(Parcel in) {
        id = in.readLong();
        userId = in.readString();
        type = in.readInt();
        name = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        eventDetail = in.readString();
        eventType = in.readString();
        eventConsume = in.readString();
        batchActionData = in.readString();
        oneHoursRepeatClockIn = in.readInt();
        uploadService = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild objects and arrays from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<ActionRecordEntity> CREATOR = new Creator<ActionRecordEntity>() {
        @Override
        public ActionRecordEntity createFromParcel(Parcel in) {
            return new ActionRecordEntity(in);
        }

        @Override
        public ActionRecordEntity[] newArray(int size) {
            return new ActionRecordEntity[size];
        }
    };

    /**
     * This write order is the contract the Parcel constructor reads back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(userId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(eventDetail);
        dest.writeString(eventType);
        dest.writeString(eventConsume);
        dest.writeString(batchActionData);
        dest.writeInt(oneHoursRepeatClockIn);
        dest.writeInt(uploadService);
    }

    /**
     * 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    /**
     * Set by the DAO after an insert; keeping that id makes the next insert replace the row
     * instead of adding one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    /**
     * Queries by type in the DAO compare this exact number.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventConsume() {
        return eventConsume;
    }

    public void setEventConsume(String eventConsume) {
        this.eventConsume = eventConsume;
    }

    public String getBatchActionData() {
        return batchActionData;
    }

    public void setBatchActionData(String batchActionData) {
        this.batchActionData = batchActionData;
    }

    public int getOneHoursRepeatClockIn() {
        return oneHoursRepeatClockIn;
    }

    public void setOneHoursRepeatClockIn(int oneHoursRepeatClockIn) {
        this.oneHoursRepeatClockIn = oneHoursRepeatClockIn;
    }

    public int getUploadService() {
        return uploadService;
    }

    public void setUploadService(int uploadService) {
        this.uploadService = uploadService;
    }
}
