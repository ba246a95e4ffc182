/*
 * Drives a blood glucose monitoring screen by turning sensor and BLE callbacks, database queries
 * and broadcasts into observable fields that the view binds to. Readings arrive through
 * onGlucoseReceived, pass to the SensorDataHelper, and come back through the ISensorChangeCallback
 * methods, which switch among six UI panels, update the live reading, the chart list, the
 * max/min/range statistics and the alarm badge. The shared glucoseList, maxGlucose and minGlucose
 * are filled by loadGlucoseHistory and then extended reading by reading in onGlucoseAppended.
 * onCreate must run first, because it builds the sound pool and the helper and registers the
 * callbacks and receivers that onDestroy removes and releases.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.bsmonitoring.entity.BehaviorEventBean;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;
import com.solvelin.common.entity.actionRecord.ActionRecordRepository;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.common.view.EventRecordProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.BsMonitoringModel;
import unnamed.BleState;
import unnamed.BroadcastSender;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.GlucoseDataHelper;
import unnamed.GlucoseFormatter;
import unnamed.GlucoseNotifier;
import unnamed.GlucoseRange;
import unnamed.GlucoseRangeFactory;
import unnamed.GlucoseStats;
import unnamed.IBleDeviceCallback;
import unnamed.ISensorChangeCallback;
import unnamed.LiveValue;
import unnamed.NumberRounder;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.RawIds;
import unnamed.ResponseCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SensorDataHelper;
import unnamed.StringIds;
import unnamed.SyncTimeManager;
import unnamed.UserManager;
import unnamed.ViewIds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as both the BLE device callback and the sensor data callback, so the same instance receives
 * connection events and per-reading events.
 */
public class BsMonitoringViewModel extends BaseViewModel<BsMonitoringModel> implements IBleDeviceCallback, ISensorChangeCallback {
    /**
     * Created in onCreate before the BLE callbacks are registered, because onBleConnected and
     * onGlucoseReceived call it as soon as events arrive.
     */
    public SensorDataHelper sensorHelper;
    // 设备名称与剩余时长
    public ObservableField<String> statusText = new ObservableField<>("-.-");
    // 设备名称
    public LiveValue<String> deviceName = new LiveValue<>("-.-");
    // 蓝牙状态
    public ObservableField<String> bleStatusText = new ObservableField<>("");
    // 当前血糖值
    public ObservableField<String> glucoseText = new ObservableField<>("-.-");
    // 达标百分比
    public ObservableField<String> inRangePercent = new ObservableField<>("-.-");
    // 查看时间
    public ObservableField<Integer> selectedHours = new ObservableField<>(6);
    // 血糖波动
    public ObservableField<String> glucoseRangeText = new ObservableField<>("-.-");
    // 最高血糖时间
    public ObservableField<String> maxTimeText = new ObservableField<>("-.-");
    // 最低血糖时间
    public ObservableField<String> minTimeText = new ObservableField<>("-.-");
    // 最高血糖值
    public ObservableField<String> maxGlucoseText = new ObservableField<>("-.-");
    // 最低血糖值
    public ObservableField<String> minGlucoseText = new ObservableField<>("-.-");
    // 表格数据集合
    public ObservableValue<List<BloodGlucoseEntity>> glucoseListLive = new ObservableValue<>();
    // 记录集合
    public ObservableValue<List<ActionRecordEntity>> recordListLive = new ObservableValue<>();
    // 最新记录
    public ObservableValue<ActionRecordEntity> latestRecord = new ObservableValue<>();
    // 行为记录七个事件
    public ObservableArrayList<BehaviorEventBean> behaviorEvents = new ObservableArrayList<>();
    public ObservableValue<ActionRecordEnum> alarmEventLive = new ObservableValue<>();
    public ObservableField<String> lastSyncText = new ObservableField<>("");
    // 血糖索引
    public ObservableField<String> indexText = new ObservableField<>("-.-");
    public LiveValue<Integer> progressMax = new LiveValue<>();
    public LiveValue<Integer> progressValue = new LiveValue<>();
    public ObservableValue<BloodGlucoseEntity> latestGlucose = new ObservableValue<>();
    // 实时血糖值颜色
    public ObservableValue<int[]> glucoseColorLive = new ObservableValue<>();
    // 状态文字
    public LiveValue<String> statusMessage = new LiveValue<>();
    // 进度详情
    public LiveValue<String> progressDetail = new LiveValue<>();
    // 状态进度单位
    public LiveValue<String> progressUnit = new LiveValue<>();
    // 设备信息
    public ObservableValue<DeviceEntity> deviceLive = new ObservableValue<>();
    // 血糖变化趋势
    public ObservableValue<Integer> glucoseTrendLive = new ObservableValue<>();
    public ObservableValue<Void> refreshEvent = new ObservableValue<>();
    // 对应高报警值
    public ObservableValue<Float> highAlarmValue = new ObservableValue<>();
    // 对应低报警值
    public ObservableValue<Float> lowAlarmValue = new ObservableValue<>();
    // 实时血糖值
    public LiveValue<String> glucoseDisplay = new LiveValue<>();
    public LiveValue<Integer> glucoseTextSize = new LiveValue<>();
    public LiveValue<Integer> glucoseTextColor = new LiveValue<>();
    public Vibrator vibrator;
    public SoundPool soundPool;
    /**
     * Maps a voice index from UserManager to the sound id returned by SoundPool.load, filled once
     * in initSound.
     */
    public HashMap<Integer, Integer> soundIds;
    /**
     * Holds the stream id from the last sound play so stopSound can stop exactly that stream.
     */
    public int streamId;
    public LiveValue<Boolean> dataVisible = new LiveValue<>(true);
    public LiveValue<Boolean> contentVisible = new LiveValue<>(true);
    // 记录红点可见性
    public LiveValue<Boolean> alarmCountVisible = new LiveValue<>(false);
    // 记录警报小红点数字
    public LiveValue<String> alarmCountText = new LiveValue<>();
    // 记录警报小红点
    public LiveValue<Boolean> alarmBadgeVisible = new LiveValue<>(false);
    public LiveValue<String> unitText = new LiveValue<>();
    /**
     * Number of today's clock-in records, set from the database in loadTodayRecords and
     * incremented by handleClockInRecord.
     */
    public int recordCount;
    /**
     * Unread alarm count, restored from UserManager in onCreate, incremented per threshold
     * crossing in onGlucoseAlarm and cleared by resetAlarmCount.
     */
    public int alarmCount;

    /**
     * Set to true by the unit-change broadcast registered in onCreate.
     */
    public boolean unitChanged;
    public LiveValue<String> tipTitle = new LiveValue<>();
    public LiveValue<String> tipMessage = new LiveValue<>();
    public LiveValue<String> tipOnly = new LiveValue<>();

    public LiveValue<String> disconnectMessage = new LiveValue<>(getAppContext().getString(StringIds.bsmonitoring_sensor_disconnect));
    /**
     * True while loadValidGlucose has a database query pending; saveLoadedGlucose clears it.
     */
    public boolean loadingHistory;
    /**
     * Once true, onGlucoseSync never starts another history load and only pushes new readings.
     */
    public boolean historyLoaded;
    public LiveValue<Boolean> reconnectVisible = new LiveValue<>(true);
    /**
     * Set when the device is reported invalid or needs a manual connect; it stops updateDevice and
     * onBleDisconnected from overwriting the tip panel.
     */
    public boolean sensorUnavailable;

    public LiveValue<Boolean> stateSyncVisible = new LiveValue<>(false);
    public LiveValue<Boolean> stateInitVisible = new LiveValue<>(false);
    public LiveValue<Boolean> stateDataVisible = new LiveValue<>(false);
    public LiveValue<Boolean> stateDisconnectedVisible = new LiveValue<>(false);
    public LiveValue<Boolean> stateErrorVisible = new LiveValue<>(false);
    public LiveValue<Boolean> stateConnectedVisible = new LiveValue<>(false);
    /**
     * Backing list for the chart and for the extended chart screen; replaced in loadGlucoseHistory
     * and appended in onGlucoseAppended.
     */
    public ArrayList<BloodGlucoseEntity> glucoseList = new ArrayList<>();
    /**
     * Formatted and clamped extreme values of the current window; resetGlucoseTexts sets max to 0
     * and min to Float.MAX_VALUE so the next reading replaces both.
     */
    public float maxGlucose;
    public float minGlucose;
    public DeviceEntity deviceEntity;
    /**
     * Offset passed to the valid-glucose query; it advances by 5 for each entity loaded.
     */
    public int startIndex;
    /**
     * Current chart window in hours; onGlucoseAppended uses it to drop readings older than the
     * window.
     */
    public int timeRangeHours = 3;
    /**
     * In-memory time of the last reading that met the alarm conditions, used for the one-minute
     * gap in onGlucoseAlarm.
     */
    public long lastAlarmTime = 0;

    public BsMonitoringViewModel(Application application) {
        super(application);
    }

    @Override
    public BsMonitoringModel createModel() {
        return new BsMonitoringModel(this);
    }

    // 1 提示+标题，2 单行提示，3 等待数据，4 未连接，5 血糖展示，6 进度
    public final void setUiState(int state) {
        stateInitVisible.post(state == 1);
        stateErrorVisible.post(state == 2);
        stateConnectedVisible.post(state == 3);
        stateDisconnectedVisible.post(state == 4);
        stateDataVisible.post(state == 5);
        stateSyncVisible.post(state == 6);
    }

    /**
     * Switches to state 1 before posting the texts so the title and message appear on the panel
     * that is visible.
     */
    public final void setTipTexts(String title, String message) {
        setUiState(1);
        tipTitle.post(title);
        tipMessage.post(message);
    }

    /**
     * Switches to state 2, the single-line tip panel, and posts its text.
     */
    public final void setStateTip(String message) {
        setUiState(2);
        tipOnly.post(message);
    }

    /**
     * Posted with the chosen hours when there is no device or device name, so the view can still
     * update the time axis without data.
     */
    public ObservableValue<Integer> timeRangeLive = new ObservableValue<>();

    public void loadTodayRecords() {
        // 记录打卡
        long start = DateUtils.getDayStart(new Date()).getTime();
        long end = DateUtils.getDayEnd(new Date()).getTime();
        model.queryActionRecords(UserManager.getUserId(), start, end, list -> {
            updateRecordCount(list);
        });
    }

    /**
     * 加载打卡图表
     *
     * @param eventRecordProgressView 打卡图表视图
     * @param recordHours             小时数
     */
    public void showChart(EventRecordProgressView eventRecordProgressView, int recordHours) {
        long now = System.currentTimeMillis();
        // Rounds up to the next full hour, for example 10:25 gives 11:00; at exactly 11:00 the end
        // becomes 12:00 because the remainder is zero.
        long end = now + TimeConstants.HOUR - (now % TimeConstants.HOUR);
        long start = end - recordHours * 60 * 60 * 1000L;
        eventRecordProgressView.setTimeRange(start, end, recordHours);
        // The chart window is set on the view first, then the records for the same window are
        // queried and filtered.
        model.queryActionRecords(UserManager.getUserId(), start, end, list -> filterOneTimeRecords(list));
    }

    /**
     * Keeps only records whose repeat flag is 0; an empty or null input posts an empty list so the
     * chart clears.
     */
    private void filterOneTimeRecords(List<ActionRecordEntity> allRecords) {
        List<ActionRecordEntity> oneTimeRecords = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(allRecords)) {
            for (ActionRecordEntity record : allRecords) {
                // Records with a nonzero repeat flag are left out of the chart.
                if (record.getOneHoursRepeatClockIn() == 0) {
                    oneTimeRecords.add(record);
                }
            }
        }
        recordListLive.post(oneTimeRecords);
    }

    /**
     * A null or empty list gives a count of 0.
     */
    private void updateRecordCount(List<ActionRecordEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            recordCount = 0;
        } else {
            recordCount = list.size();
        }
    }

    public void loadDeviceInfo() {
        model.queryDevice(UserManager.getUserId(), new ResponseCallback<DeviceEntity>() {
            @Override
            public void response(DeviceEntity device) {
                // With no stored device, the tip panel asks the user to connect a sensor and
                // nothing else is loaded.
                if (device == null) {
                    setTipTexts(getAppContext().getString(StringIds.bsmonitoring_sensor_not_click_connect), getAppContext().getString(StringIds.bsmonitoring_click_connect_sensor));
                    return;
                }

                deviceEntity = device;
                deviceName.post(device.getDeviceName());
                int status = deviceEntity.getDeviceStatus();

                // Status 2 shows the invalid-sensor tip and marks the sensor unavailable, which
                // blocks later device posts and disconnect panels.
                if (status == 2) {
                    sensorUnavailable = true;
                    setTipTexts(getAppContext().getString(StringIds.bsmonitoring_sensor_invalid), getAppContext().getString(StringIds.bsmonitoring_click_connect_sensor));
                    return;
                }

                // Status 4 shows the single-line manual-connect tip and also marks the sensor
                // unavailable.
                if (status == 4) {
                    sensorUnavailable = true;
                    setStateTip(getAppContext().getString(StringIds.bsmonitoring_manual_connect_sensor));
                    return;
                }

                // With Bluetooth enabled, the disconnected panel is shown with the reconnect
                // control hidden and the device is posted to deviceLive; with Bluetooth off, only
                // the disconnected panel is shown.
                if (BleState.getInstance().isEnabled()) {
                    bleStatusText.set(getAppContext().getString(StringIds.common_ble_unconnected));
                    setUiState(4);
                    disconnectMessage.post(getAppContext().getString(StringIds.bsmonitoring_sensor_reconnect));
                    reconnectVisible.post(false);
                    // Goes through updateDevice, so the post is skipped if sensorUnavailable was
                    // set.
                    updateDevice(deviceEntity);
                } else {
                    setUiState(4);
                }
            }

        });
    }

    public void loadPersonalInfo() {
        model.getPersonalInfo(false, new ApiCallback<PersonalInfoEntity, Object>() {
            @Override
            public void onSuccess(PersonalInfoEntity data, String message) {
                if (data != null) {
                    UserManager.savePersonalInfo(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Builds seven events at positions 0 to 6, each with a behavior label from string resources;
     * calling it again appends another seven.
     */
    public void initBehaviorEvents() {
        for (int i = 0; i < 7; i++) {
            BehaviorEventBean event = new BehaviorEventBean();
            event.setPosition(i);
            if (i == 0) {
                event.setBehavior(getAppContext().getString(StringIds.bsmonitoring_diet));
            } else if (i == 1) {
                event.setBehavior(getAppContext().getString(StringIds.bsmonitoring_motion));
            } else if (i == 2) {
                event.setBehavior(getAppContext().getString(StringIds.bsmonitoring_medication));
            } else if (i == 3) {
                event.setBehavior(getAppContext().getString(StringIds.bsmonitoring_insulin));
            } else if (i == 4) {
                event.setBehavior(getAppContext().getString(StringIds.bsmonitoring_finger_blood));
            } else if (i == 5) {
                event.setBehavior(getAppContext().getString(StringIds.bsmonitoring_sleep));
            } else if (i == 6) {
                event.setBehavior(getAppContext().getString(StringIds.bsmonitoring_body_status));
            }
            behaviorEvents.add(event);
        }
    }

    public void loadInRangeStats() {
        // Queries recent readings and computes the in-range percentage in the callback.
        GlucoseDataHelper.queryRecent(list -> updateInRangePercent(list));
    }

    /**
     * Returns without touching inRangePercent when there is no reading or no valid reading, so the
     * last shown value stays.
     */
    private void updateInRangePercent(List<BloodGlucoseEntity> list) {
        if (CollectionUtils.isEmpty(list)) return;
        List<BloodGlucoseEntity> filterList = GlucoseDataHelper.filterValid(list);
        if (CollectionUtils.isEmpty(filterList)) return;
        float[] data = new float[filterList.size()];
        float[] rangeRatios = new float[5];
        long[] timeList = new long[5];
        for (int i = 0; i < filterList.size(); i++) {
            BloodGlucoseEntity entity = filterList.get(i);
            data[i] = entity.getGlucoseValue();
        }
        // computeTir fills the five ratio slots from the values; slot 2 is the one shown as the
        // in-range share.
        GlucoseStats.computeTir(data, rangeRatios, timeList);
        float inRangeRatio = rangeRatios[2];
        // 保留一位小数点
        inRangeRatio = inRangeRatio * 100;
        // A ratio of 0.8534 becomes 85.34, and rounding to one decimal gives "85.3%".
        String inRangeText = NumberRounder.round(inRangeRatio, 1) + "%";
        inRangePercent.set(inRangeText);
    }

    public void onViewClick(View view) {
        int viewId = view.getId();
        // The four radio buttons select windows of 3, 6, 12 and 24 hours and show the loading
        // toast.
        if (viewId == ViewIds.rb_six) {
            loadGlucoseHistory(3, true);
        } else if (viewId == ViewIds.rb_twelve) {
            loadGlucoseHistory(6, true);
        } else if (viewId == ViewIds.rb_twenty_four) {
            loadGlucoseHistory(12, true);
        } else if (viewId == ViewIds.rb_forty_eight) {
            loadGlucoseHistory(24, true);
        } else if (viewId == ViewIds.tv_manual_connect) {
            updateDevice(deviceEntity);
        } else if (viewId == ViewIds.tv_click_con_new_sr) {
            ARouter.getInstance().build("/scan/main/prompt")
                    .navigation();
        } else if (viewId == ViewIds.tv_click_change_sensor) {
            ARouter.getInstance().build("/scan/main/prompt")
                    .withBoolean("bind_new_device", true)
                    .navigation();
        } else if (viewId == ViewIds.iv_bs_warning) {
            resetAlarmCount();
            ARouter.getInstance().build("/personal/center/alarm/events")
                    .navigation();
        } else if (viewId == ViewIds.iv_extend) {
            // Passes the current window and the full glucoseList to the extended chart screen.
            ARouter.getInstance().build("/bsm/chart/extend")
                    .withInt("hour", timeRangeHours)
                    .withParcelableArrayList("bsDataList", glucoseList)
                    .navigation();
        }
    }

    /**
     * Stores the window, then loads readings for the stored device between the rounded end time
     * and that time minus the window.
     */
    public void loadGlucoseHistory(int hours, boolean showLoading) {
        timeRangeHours = hours;
        selectedHours.set(timeRangeHours);
        long nowTimestamp = System.currentTimeMillis();
        // Same next-full-hour rounding as showChart, so both charts share the same end time.
        long endTime = nowTimestamp + TimeConstants.HOUR - (nowTimestamp % TimeConstants.HOUR);
        long startTime = endTime - timeRangeHours * 60 * 60 * 1000L;
        DeviceEntity deviceEntity = DeviceManager.getInstance().getDeviceEntity();
        // Without a device or device name no query is made; only timeRangeLive is posted.
        if (deviceEntity == null) {
            timeRangeLive.post(timeRangeHours);
            return;
        }
        String deviceNameStr = deviceEntity.getDeviceName();
        if (CollectionUtils.isEmptyText(deviceNameStr)) {
            timeRangeLive.post(timeRangeHours);
            return;
        }
        String userId = UserManager.getUserId();
        if (showLoading) {
            postToast(getAppContext().getString(StringIds.common_loading));
        }
        // The period query runs through DbTaskHelper and the callback replaces glucoseList with
        // the result before any filtering.
        com.solvelin.common.database.DbTaskHelper.execute(AppDatabase.getInstance()
                .bloodGlucoseDao()
                .getPeriodBloodGlucose(userId, deviceNameStr, startTime, endTime), new ResponseCallback<List<BloodGlucoseEntity>>() {
            @Override
            public void response(List<BloodGlucoseEntity> list) {
                if (showLoading) {
                    sendRefresh();
                }
                // glucoseList keeps all rows including invalid ones, because the chart and the
                // extended chart read it, while only valid rows feed the statistics.
                glucoseList.clear();
                glucoseList.addAll(list);
                glucoseListLive.post(list);
                if (CollectionUtils.isEmpty(list)) {
                    resetGlucoseTexts();
                    return;
                }
                List<BloodGlucoseEntity> validList = GlucoseDataHelper.filterValid(list);
                if (CollectionUtils.isEmpty(validList)) {
                    resetGlucoseTexts();
                    return;
                }
                computeGlucoseRange(validList);
            }
        });
    }

    /**
     * Resets the five statistic texts and the extremes so the next value from checkExtremes
     * replaces both max and min.
     */
    public final void resetGlucoseTexts() {
        glucoseRangeText.set("-.-");
        maxGlucoseText.set("-.-");
        maxTimeText.set("-.-");
        minGlucoseText.set("-.-");
        minTimeText.set("-.-");
        maxGlucose = 0;
        // Float.MAX_VALUE makes any real reading smaller, so the first reading becomes the new
        // minimum.
        minGlucose = Float.MAX_VALUE;
    }

    public final void initSound() {
        soundIds = new HashMap<>();
        SoundPool.Builder soundBuilder = new SoundPool.Builder();
        // 最多几个声音在流上播放
        soundBuilder.setMaxStreams(3);
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        // 设置声音流类型
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
        soundBuilder.setAudioAttributes(attributesBuilder.build());
        soundPool = soundBuilder.build();
        // Key 0 holds alarm_voice9 and keys 1 to 9 hold alarm_voice0 to alarm_voice8.
        // UserManager.getVoiceFileIndex must return one of these keys. SoundPool loads asynchronously,
        // so a play before loading finishes produces no sound.
        soundIds.put(0, soundPool.load(getAppContext(), RawIds.alarm_voice9, 1));
        soundIds.put(1, soundPool.load(getAppContext(), RawIds.alarm_voice0, 1));
        soundIds.put(2, soundPool.load(getAppContext(), RawIds.alarm_voice1, 1));
        soundIds.put(3, soundPool.load(getAppContext(), RawIds.alarm_voice2, 1));
        soundIds.put(4, soundPool.load(getAppContext(), RawIds.alarm_voice3, 1));
        soundIds.put(5, soundPool.load(getAppContext(), RawIds.alarm_voice4, 1));
        soundIds.put(6, soundPool.load(getAppContext(), RawIds.alarm_voice5, 1));
        soundIds.put(7, soundPool.load(getAppContext(), RawIds.alarm_voice6, 1));
        soundIds.put(8, soundPool.load(getAppContext(), RawIds.alarm_voice7, 1));
        soundIds.put(9, soundPool.load(getAppContext(), RawIds.alarm_voice8, 1));
        // The vibrator is fetched once here and used by playAlarm for a one-second vibration.
        vibrator = (Vibrator) getAppContext().getSystemService(Context.VIBRATOR_SERVICE);

    }

    public void stopSound() {
        // Stops only the stream saved by the last sound play in playAlarm.
        soundPool.stop(streamId);
    }

    public final void playAlarm() {
        // Stores the alarm time first, so the 30-minute gate in onGlucoseAlarm measures from this
        // alarm.
        UserManager.setLastAlarmTime(System.currentTimeMillis());
        int alarmType = UserManager.getAlarmType();
        // Alarm type 0 plays sound only, 1 vibrates only, and any other value does both.
        if (alarmType == 0) {
            // 声音模式
            streamId = soundPool.play(soundIds.get(UserManager.getVoiceFileIndex()),
                    .5f,
                    .5f,
                    0,// 优先级，0 最低
                    0,// 循环次数，0 不循环，-1循环
                    1.0f  // 播放速度,1正常
            );
        } else if (alarmType == 1) {
            // Vibrates for 1000 milliseconds.
            vibrator.vibrate(1000);
        } else {
            streamId = soundPool.play(soundIds.get(UserManager.getVoiceFileIndex()),
                    .5f,
                    .5f,
                    0,// 优先级，0 最低
                    0,// 循环次数，0 不循环，-1循环
                    1.0f  // 播放速度,1正常
            );
            vibrator.vibrate(1000);
        }
    }

    public final void onBleConnected() {
        // deviceEntity is only set by loadDeviceInfo, so a connection before that query returns
        // does not start the helper.
        if (deviceEntity == null) return;
        sensorHelper.setConnected(true);
        refreshEvent.call();
        deviceName.post(deviceEntity.getDeviceName());
        bleStatusText.set(getAppContext().getString(StringIds.common_ble_connected));
        // The helper is marked connected before start so the readings it then delivers are handled
        // as connected data.
        sensorHelper.start();
    }

    public final void onBleDisconnected() {
        sendRefresh();
        if (deviceEntity == null) return;
        // After an invalid or manual-connect report the tip panel stays; the disconnected panel is
        // not shown.
        if (sensorUnavailable) return;
        bleStatusText.set(getAppContext().getString(StringIds.common_ble_unconnected));
        setUiState(4);
        disconnectMessage.post(getAppContext().getString(StringIds.bsmonitoring_sensor_not_connect_please_check));
        reconnectVisible.post(true);
    }

    /**
     * Null devices and unavailable sensors are ignored, so deviceLive only gets a usable device.
     */
    public final void updateDevice(DeviceEntity entity) {
        if (entity == null) return;
        if (sensorUnavailable) return;
        deviceLive.post(entity);
    }

    public void loadValidGlucose(int offset) {
        loadingHistory = true;
        // Queries valid readings from the given offset for the current device and pushes them in
        // saveLoadedGlucose.
        com.solvelin.common.database.DbTaskHelper.execute(AppDatabase.getInstance().bloodGlucoseDao().getValidBloodGlucose(UserManager.getUserId(), DeviceManager.getInstance().getDeviceEntity().getDeviceName(), offset), list -> saveLoadedGlucose(list));
    }

    private void saveLoadedGlucose(List<BloodGlucoseEntity> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (BloodGlucoseEntity entity : list) {
                GlucoseNotifier.getInstance().push(entity);
                // Each pushed entity advances the offset by 5, so three entities move startIndex
                // from 0 to 15.
                startIndex += 5;
            }
        }
        loadingHistory = false;
    }

    public final void computeGlucoseRange(List<BloodGlucoseEntity> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // Sorts the list in place in ascending value order, so the last item is the maximum
            // and the first is the minimum.
            Collections.sort(list, BsMonitoringViewModel::compareGlucose);
            updateExtremes(list.get(list.size() - 1), list.get(0));
        }
    }

    public final void updateExtremes(BloodGlucoseEntity maxGlucose, BloodGlucoseEntity minGlucose) {
        updateMaxGlucose(maxGlucose);
        updateMinGlucose(minGlucose);
        updateGlucoseRange();
    }

    public static int compareGlucose(BloodGlucoseEntity a, BloodGlucoseEntity b) {
        // Compares by glucose value, returning 1, -1 or 0, which gives ascending order.
        return (a.getGlucoseValue() - b.getGlucoseValue() > 0) ? 1 : ((a.getGlucoseValue() - b.getGlucoseValue() < 0) ? -1 : 0);
    }

    public final void updateMaxGlucose(BloodGlucoseEntity entity) {
        float glucoseValue = entity.getGlucoseValue();
        // Values above 25.0 are shown as 25.0, so a reading of 27.4 is displayed and stored as
        // 25.0.
        glucoseValue = glucoseValue > 25.0F ? 25.0F : glucoseValue;
        maxGlucose = GlucoseFormatter.format(glucoseValue);
        maxGlucoseText.set("" + maxGlucose);
        maxTimeText.set(TimeUtils.millis2String(entity.getProcessedTimeMill(), "MM-dd HH:mm"));
    }

    public final void updateMinGlucose(BloodGlucoseEntity entity) {
        float glucoseValue = entity.getGlucoseValue();
        glucoseValue = glucoseValue < 2.2F ? 2.2F : glucoseValue;
        minGlucose = GlucoseFormatter.format(glucoseValue);
        minGlucoseText.set("" + minGlucose);
        minTimeText.set(TimeUtils.millis2String(entity.getProcessedTimeMill(), "MM-dd HH:mm"));
    }

    public final void updateGlucoseRange() {
        // Using BigDecimal keeps the subtraction from adding float noise to the one-decimal text;
        // for example 12.3 and 4.5 give "7.8".
        BigDecimal glucoseRange = new BigDecimal(String.valueOf(maxGlucose));
        glucoseRange = glucoseRange.subtract(new BigDecimal(minGlucose));
        // 血糖之间的范围保留小数点后一位
        glucoseRange = glucoseRange.setScale(1, BigDecimal.ROUND_HALF_UP).abs();
        glucoseRangeText.set(glucoseRange.toString());
    }

    @Override
    public void onDisconnected(boolean expired) {

        onBleDisconnected();
    }

    @Override
    public void onWaitingForData() {
        setUiState(3);
    }

    @Override
    public void onGlucoseWaiting(BloodGlucoseEntity entity) {
        onWaitingForData();
    }

    @Override
    public void onSensorInitializing(int progress) {
        setUiState(6);
        progressMax.post(60);
        progressValue.post(progress);
        statusMessage.post(getAppContext().getString(StringIds.bsmonitoring_sensor_init));
        // The detail is the count left, so progress 15 of 60 shows 45.
        progressDetail.post(String.valueOf(60 - progress));
        progressUnit.post("\u043c\u0438\u043d");
    }

    @Override
    public void onDataSynchronizing(int barMax, int progress, String detail, BloodGlucoseEntity entity) {
        setUiState(6);
        statusMessage.post(getAppContext().getString(StringIds.bsmonitoring_in_data_synchronization_one_moment_please));
        progressMax.post(barMax);
        progressValue.post(progress);
        progressDetail.post(detail);
        progressUnit.post("%");
    }

    // 正常数据展示
    @Override
    public void onGlucoseDisplay(BloodGlucoseEntity entity) {
        setUiState(5);
        loadInRangeStats();
        int alarmStatus = entity.getAlarmStatus();
        glucoseTrendLive.post(entity.getGlucoseTrend());
        contentVisible.post(true);
        dataVisible.post(true);
        // 当前血糖数字字体大小
        glucoseTextSize.post(SizeUtils.dp2px(28.0F));
        // 读数颜色
        glucoseTextColor.post(Color.BLACK);
        float glucoseValue;
        // Alarm status 5 displays 25.0 and status 6 displays 2.2, the same limits used for the max
        // and min clamps; other statuses show the raw value.
        if (alarmStatus == 5) {
            glucoseValue = 25.0F;
        } else if (alarmStatus == 6) {
            glucoseValue = 2.2F;
        } else {
            glucoseValue = entity.getGlucoseValue();
        }
        glucoseDisplay.post("" + GlucoseFormatter.format(glucoseValue));
        // The color pair comes from a range built from the user's target range setting and the
        // displayed value.
        GlucoseRange range = GlucoseRangeFactory.create(UserManager.getTargetRange());
        glucoseColorLive.post(range.getColors(glucoseValue));
        latestGlucose.post(entity);
    }

    @Override
    public void onGlucoseChanged(BloodGlucoseEntity entity) {
        onGlucoseDisplay(entity);
    }

    @Override
    public void onGlucoseRefreshed(BloodGlucoseEntity entity) {
        onGlucoseDisplay(entity);
    }

    // 记录警报 报警
    @Override
    public void onGlucoseAlarm(BloodGlucoseEntity entity) {
        boolean isDebug = UserManager.debugMode;
        int alarmStatus = entity.getAlarmStatus();
        float glucoseValue = entity.getGlucoseValue();
        int index = entity.getIndex();
        float maxAlarm = UserManager.getHighThreshold();
        float minAlarm = UserManager.getLowThreshold();
        // Only readings from index 60, on every fifth index, with alarm status 1, 5 or 6 are
        // checked against the thresholds.
        if (index >= 60 && index % 5 == 0 && (alarmStatus == 1 || alarmStatus == 5 || alarmStatus == 6)) {
            long lastTime = UserManager.getLastAlarmTime();
            long currentTime = System.currentTimeMillis();
            boolean alarmFlag = false;
            if (!isDebug) {
                // Sound or vibration needs more than 30 minutes since the last stored alarm and
                // more than one minute since the previous qualifying reading; in debug mode it
                // never fires.
                alarmFlag = currentTime - lastTime > 30 * 60 * 1000L && currentTime - lastAlarmTime > TimeConstants.MIN;
            }
            // Updated on every qualifying reading, even when no alarm plays, so steady readings
            // within a minute keep the one-minute gap from being met.
            lastAlarmTime = currentTime;
            boolean alarmSwitch = UserManager.isAlarmEnabled();
            if (maxAlarm != 0 && glucoseValue > maxAlarm && alarmSwitch) {
                if (!isDebug) {
                    GlucoseNotifier.getInstance().notifyAlarm(glucoseValue);
                }
                if (alarmFlag) {
                    highAlarmValue.post(glucoseValue);
                    playAlarm();
                }
                // The count grows for each threshold crossing even when the sound was suppressed,
                // and is saved to UserManager each time.
                UserManager.setAlarmCount(++alarmCount);
            }
            if (minAlarm != 0 && glucoseValue < minAlarm && alarmSwitch) {
                if (!isDebug) {
                    GlucoseNotifier.getInstance().notifyAlarm(glucoseValue);
                }
                if (alarmFlag) {
                    lowAlarmValue.post(glucoseValue);
                    playAlarm();
                }
                UserManager.setAlarmCount(++alarmCount);
            }
            updateAlarmBadge();
        }
    }

    // 更新记录警报小红点
    public final void updateAlarmBadge() {
        // The badge is only shown here; hiding it is done by resetAlarmCount.
        if (alarmCount != 0) {
            alarmCountVisible.post(true);
            // Counts over 99 show "..." instead of a number.
            if (alarmCount > 99) {
                alarmCountText.post("...");
            } else {
                alarmCountText.post(alarmCount + "");
            }
            alarmBadgeVisible.post(true);
        }
    }

    @Override
    public void onGlucoseSync(BloodGlucoseEntity entity) {
        // The first sync starts one history load from startIndex and sets historyLoaded, so every
        // later sync takes the else branch.
        if (!loadingHistory && !historyLoaded) {
            loadValidGlucose(startIndex);
            historyLoaded = true;
        } else {
            int index = entity.getIndex();
            // Only every fifth index is pushed to the notifier, matching the 5-step offset in
            // saveLoadedGlucose.
            if (index % 5 == 0) {
                GlucoseNotifier.getInstance().push(entity);
            }
        }
    }

    @Override
    public void onGlucoseIndexChanged(BloodGlucoseEntity entity) {
        updateIndexText(entity);
        updateGlucoseText(entity);
    }

    // 更新血糖
    public void updateGlucoseText(BloodGlucoseEntity entity) {
        glucoseText.set(GlucoseFormatter.format(entity.getGlucoseValue()) + "");
        statusText.set(deviceName.get() + " \u041e\u0441\u0442. " + formatTimeRemaining(entity.getIndex()));
    }

    // 格式化剩余存活时长
    public final String formatTimeRemaining(int elapsedMinutes) {
        // Remaining time is this fixed total minus elapsed minutes; values from 0 to 60 are shown
        // in minutes, and others in hours or days.
        int totalMinutes = 34561;
        int remainingMinutes = totalMinutes - elapsedMinutes;
        // For elapsed 34000 the remainder is 561, days is 0, and 561 / 60 gives 9 hours; a
        // negative remainder also takes this branch.
        if (remainingMinutes < 0 || remainingMinutes > 60) {
            int days = remainingMinutes / 1440;
            if (days == 0) {
                int hours = remainingMinutes / 60;
                return hours + " \u0427.";
            } else {
                if (remainingMinutes % 1440 == 0) {
                    if (days > 1) {
                        return days + " \u0414.";
                    } else {
                        return days + " \u0414.";
                    }
                } else {
                    // A partial day is rounded up: elapsed 100 leaves 34461, which is 23 days and
                    // 1341 minutes, so it shows 24 days.
                    return (days + 1 > 1 ? new StringBuilder() : new StringBuilder())
                            .append(days + 1)
                            .append(" \u0414.").toString();
                }
            }
        } else {
            return remainingMinutes + " \u041c.";
        }
    }

    public void updateIndexText(BloodGlucoseEntity entity) {
        int index = entity.getIndex();
        // The index text only changes on every fifth index from 60 upward, the same gate used for
        // alarms.
        if (index % 5 == 0 && index >= 60) {
            indexText.set(getAppContext().getString(StringIds.bsmonitoring_bs_index, TimeUtils.millis2String(entity.getProcessedTimeMill(), "MM/dd HH:mm")));
        }
    }

    public void checkExtremes(BloodGlucoseEntity entity) {
        float glucoseValue = entity.getGlucoseValue();
        // The value is formatted before comparing, because maxGlucose and minGlucose hold
        // formatted values.
        glucoseValue = GlucoseFormatter.format(glucoseValue);

        if (glucoseValue > maxGlucose) {
            updateMaxGlucose(entity);
        }
        if (glucoseValue < minGlucose) {
            updateMinGlucose(entity);
        }
        updateGlucoseRange();
    }

    @Override
    public void onGlucoseAppended(BloodGlucoseEntity entity) {
        long age = System.currentTimeMillis() - entity.getProcessedTimeMill();
        // Readings older than the current window are ignored; a 4-hour-old reading is dropped in
        // the 3-hour window.
        if (age > timeRangeHours * 60 * 60 * 1000L) return;
        if (CollectionUtils.isEmpty(glucoseList)) {
            // With an empty list the whole window is reloaded from the database instead of
            // appending a single point.
            loadGlucoseHistory(timeRangeHours, false);
        } else {
            glucoseList.add(entity);
            glucoseListLive.post(glucoseList);
        }
        checkExtremes(entity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sounds are loaded first so playAlarm has a pool and sound ids when the first alarm
        // arrives.
        initSound();
        alarmCount = UserManager.getAlarmCount();
        updateAlarmBadge();
        lastSyncText.set(SyncTimeManager.getInstance().getLastSyncText(UserManager.getUserId()));
        // The helper must exist before the BLE callbacks below start delivering events.
        sensorHelper = new SensorDataHelper(this);
        initBehaviorEvents();
        com.solvelin.common.ble.BleManager.getInstance().addDeviceCallback(this);
        com.solvelin.common.ble.BleManager.getInstance().addSensorCallback(this);
        loadPersonalInfo();
        // Each receiver is registered under a key, and onDestroy unregisters by the same keys.
        BroadcastSender.getInstance(getAppContext()).register("bs_unit_is_change", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                unitChanged = true;
            }
        });
        BroadcastSender.getInstance(getAppContext()).register("sensor_exception_and_invalid_broad_cast", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String extra = intent.getStringExtra("String");
                // "sensor_invalid" shows the invalid tip with a connect prompt; any other value
                // shows the manual-connect tip.
                if (extra.equals("sensor_invalid")) {
                    setTipTexts(getAppContext().getString(StringIds.bsmonitoring_sensor_invalid), getAppContext().getString(StringIds.bsmonitoring_click_connect_sensor));
                } else {
                    setStateTip(getAppContext().getString(StringIds.bsmonitoring_manual_connect_sensor));
                }
                glucoseRangeText.set("-.-");
                maxTimeText.set("-.-");
                maxGlucoseText.set("-.-");
                minTimeText.set("-.-");
                minGlucoseText.set("-.-");
                // Clearing the extremes lets the next reading restart max/min; sensorUnavailable
                // then blocks updateDevice and the disconnected panel.
                resetGlucoseTexts();
                sensorUnavailable = true;
            }
        });
        BroadcastSender.getInstance(getAppContext()).register("clock_in_broad_cast", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ActionRecordEntity entity = intent.getParcelableExtra("result");
                if (entity == null) return;
                int type = entity.getType();
                // Food, medication and insulin records are only counted here; other types are
                // marked with upload state -1, saved, counted and uploaded.
                if (type == ActionRecordEnum.FOOD.getType() || type == ActionRecordEnum.MEDICATIONS.getType() ||
                        type == ActionRecordEnum.INSULIN.getType()) {
                    handleClockInRecord(entity);
                } else {
                    // -1 marks the record as not yet uploaded until uploadRecord succeeds and sets
                    // it to 1.
                    entity.setUploadService(-1);
                    insertActionRecord(entity, true);
                }
            }
        });
    }

    public void handleClockInRecord(ActionRecordEntity entity) {
        // Only records with repeat flag 0 become the latest record, but every record raises
        // recordCount.
        if (entity.getOneHoursRepeatClockIn() == 0) {
            latestRecord.post(entity);
        }
        recordCount++;
    }

    public void resetAlarmCount() {
        alarmCount = 0;
        UserManager.setAlarmCount(0);
        alarmCountVisible.post(false);
        alarmBadgeVisible.post(false);
    }

    // 保存记录至数据库
    public void insertActionRecord(ActionRecordEntity entity, boolean needUpload) {
        // The insert runs on the io scheduler and the follow-up runs on the main thread, so
        // counting and upload start only after the row is saved.
        AppDatabase.getInstance().actionRecordDao().insert(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        handleClockInRecord(entity);
                        uploadRecord(entity, needUpload);
                    }
                });
    }

    public final void uploadRecord(ActionRecordEntity entity, boolean needUpload) {
        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
        // deviceId is null when no device is stored, and the upload is still attempted.
        String deviceId = device == null ? null : device.getDeviceId();
        model.uploadActionRecord(entity, deviceId, needUpload, new ApiCallback<String, Object>() {
            @Override
            public void onSuccess(String data, String message) {
                ToastUtils.showShort(getAppContext().getString(StringIds.bsmonitoring_success));
                // On success the record is marked 1 and inserted again through the repository;
                // failures and errors leave it at -1.
                entity.setUploadService(1);
                ActionRecordRepository.getInstance().insert(entity);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onConnecting() {
        postToast(getAppContext().getString(StringIds.common_ble_connecting));
    }

    @Override
    public void onConnected() {
        // Shows the connected dialog, then runs onBleConnected, which starts the helper only if a
        // device was loaded.
        postDialog(getAppContext().getString(StringIds.common_ble_connected));
        onBleConnected();
    }

    @Override
    public void onGlucoseReceived(BloodGlucoseEntity entity) {
        sensorHelper.handle(entity);
    }

    @Override
    public void onDestroy() {
        com.solvelin.common.ble.BleManager.getInstance().removeDeviceCallback(this);
        com.solvelin.common.ble.BleManager.getInstance().removeSensorCallback(this);
        BroadcastSender.getInstance(getAppContext()).unregister("bs_unit_is_change");
        GlucoseNotifier.getInstance().release();
        BroadcastSender.getInstance(getAppContext()).unregister("sensor_exception_and_invalid_broad_cast");
        BroadcastSender.getInstance(getAppContext()).unregister("clock_in_broad_cast");
        soundPool.release();
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }

}
