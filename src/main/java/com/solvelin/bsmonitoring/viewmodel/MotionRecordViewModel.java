/*
 * Backs the sports clock-in screen. onCreate captures the current time as startTime, shows it as
 * text and sets the count to 0. onClockIn builds a SPORTS action record from startTime, endTime
 * and the two bound input fields. It broadcasts that record under "clock_in_broad_cast" and then
 * calls sendRetry.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.view.View;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;

import unnamed.BsMonitoringModel;
import unnamed.BroadcastSender;
import com.blankj.utilcode.util.TimeUtils;
import androidx.databinding.ObservableField;
import unnamed.UserManager;

/**
 * 运动打卡数据源
 */
public class MotionRecordViewModel extends BaseViewModel<BsMonitoringModel> {

    // 打卡内容绑定数据源：项目类型
    public ObservableField<String> eventTypeProvider = new ObservableField<>("");
    // 打卡内容绑定数据源：消耗
    public ObservableField<String> eventConsumeProvider = new ObservableField<>("");

    // 开始时间和结束时间数据源，用于文本展示
    public ObservableField<String> startTimeText = new ObservableField<>("");
    public ObservableField<String> endTimeText = new ObservableField<>("");

    // 计数文本数据源
    public ObservableField<String> countText = new ObservableField<>("");

    // 开始时间和结束时间成员变量，用于打卡
    public long startTime;
    /**
     * Not assigned anywhere in this class, so it keeps the Java default of 0 unless another caller
     * sets it.
     */
    public long endTime;

    public MotionRecordViewModel(Application application) {
        super(application);
    }

    @Override
    public BsMonitoringModel createModel() {
        return new BsMonitoringModel(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Captured once at creation, so every later clock-in from this view model uses this
        // moment, not the time of the click.
        startTime = System.currentTimeMillis();
        // 初始化开始时间文本
        startTimeText.set(TimeUtils.millis2String(startTime, "yyyy/MM/dd HH:mm"));

        // 初始化计数
        countText.set(String.valueOf(0));
    }

    /**
     * "打卡"按钮点击事件
     */
    public void onClockIn(View view) {
        // The event type and consumption are read from the bound fields at click time. They carry
        // what the user entered, or "" if nothing was entered.
        ActionRecordEntity actionRecordEntity = new ActionRecordEntity();
        actionRecordEntity.setType(ActionRecordEnum.SPORTS.getType());
        actionRecordEntity.setName(ActionRecordEnum.SPORTS.getName());
        actionRecordEntity.setUserId(UserManager.getUserId());
        actionRecordEntity.setStartTime(startTime);
        actionRecordEntity.setEndTime(endTime);
        actionRecordEntity.setEventType(eventTypeProvider.get());
        actionRecordEntity.setEventConsume(eventConsumeProvider.get());
        // The record is not saved here. It goes out as a broadcast, and sendRetry runs only after
        // the send call returns.
        BroadcastSender.getInstance(view.getContext()).send("clock_in_broad_cast", actionRecordEntity);

        sendRetry();
    }
}
