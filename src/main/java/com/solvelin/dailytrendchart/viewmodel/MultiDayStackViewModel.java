/*
 * Fetches glucose readings for the current device and splits them by calendar day on a background
 * thread. It clamps each value and builds one colored, selected MultiDayDateBean per day.
 * computeDayStats then works out each selected day's in-range ratio and duration. fillTirSummary
 * writes the days with the highest and lowest ratio into the ChartInterpretationEntity, along with
 * the hours covered. glucoseByDate, colorIndex and interpretation are shared state written off the
 * main thread, and only after the stats finish are the beans and per-day lists posted through the
 * two events.
 */
package com.solvelin.dailytrendchart.viewmodel;

import android.app.Application;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.BloodGlucoseEntity.MultiDayDateBean;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.utils.JniUtils;
import com.solvelin.dailytrendchart.entity.ChartInterpretationEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ColorPalette;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.GlucoseStats;
import unnamed.ObservableValue;
import unnamed.GlucoseFormatter;
import unnamed.ResponseCallback;
import unnamed.TrendModel;
import unnamed.UserManager;

public class MultiDayStackViewModel extends BaseViewModel<TrendModel> {
    /**
     * Holds the per-day readings keyed by "yyyy-MM-dd". Each buildDayGroups run rebuilds it, and
     * computeDayStats reads it to look up each bean's list.
     */
    public Map<String, List<BloodGlucoseEntity>> glucoseByDate;
    /**
     * Indexes ColorPalette.colors for the next day's bean. It is reset to 0 on each load, so the
     * palette needs at least one color per day or the lookup throws.
     */
    public int colorIndex = 0;
    /**
     * Created in onCreate. buildDayGroups and computeDayStats write into it from the background
     * thread.
     */
    public ChartInterpretationEntity interpretation;
    public ObservableValue<List<List<BloodGlucoseEntity>>> dayGroupsEvent = new ObservableValue<>();
    public ObservableValue<List<MultiDayDateBean>> multiDayDatesEvent = new ObservableValue<>();

    public MultiDayStackViewModel(Application application) {
        super(application);
    }

    @Override
    public TrendModel createModel() {
        return new TrendModel(this);
    }

    public void loadMultiDayData() {
        DeviceEntity deviceEntity = DeviceManager.getInstance().getDeviceEntity();
        // Without a device entity or a device name, nothing is fetched.
        if (deviceEntity == null) {
            return;
        }
        if (CollectionUtils.isEmpty(deviceEntity.getDeviceName())) {
            return;
        }
        colorIndex = 0;
        postToast("");
        model.fetchData(new ResponseCallback<List<BloodGlucoseEntity>>() {
            @Override
            public void response(List<BloodGlucoseEntity> entities) {
                // An empty response sends a refresh but posts neither event, so observers keep
                // their previous lists.
                if (CollectionUtils.isEmpty(entities)) {
                    sendRefresh();
                    return;
                }
                startStackingThread(entities);
            }
        });
    }

    /**
     * Grouping, clamping and stats all run off the main thread, and only the final posting returns
     * to it.
     */
    public final void startStackingThread(List<BloodGlucoseEntity> entities) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildDayGroups(entities);
            }
        }).start();
    }

    // Group glucose data by date and distribute into UI data structures
    private void buildDayGroups(List<BloodGlucoseEntity> entities) {
        long firstTimestamp = entities.get(0).getProcessedTimeMill();
        long lastTimestamp = entities.get(entities.size() - 1).getProcessedTimeMill();
        // Integer division drops the partial hour, so a span of 50 hours 40 minutes gives 50.
        // computeDayStats later overwrites this with the sum of whole selected days.
        int totalHours = (int) ((lastTimestamp - firstTimestamp) / TimeConstants.HOUR);
        interpretation.setTime(totalHours);

        // Zero-padded "yyyy-MM-dd" keys sort the same as string text and as dates, so the map
        // visits days in calendar order.
        glucoseByDate = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });

        List<MultiDayDateBean> dateBeans = new ArrayList<>();
        List<List<BloodGlucoseEntity>> dayGroups = new ArrayList<>();
        List<BloodGlucoseEntity> currentGroup = null;

        // A new list is started only when a date is first seen; otherwise the entity goes into the
        // most recent list. This relies on the entities arriving in time order.
        for (BloodGlucoseEntity entity : entities) {
            String dateKey = TimeUtils.millis2String(entity.getProcessedTimeMill(), "yyyy-MM-dd");
            if (!glucoseByDate.containsKey(dateKey)) {
                currentGroup = new ArrayList<>();
            }
            currentGroup.add(entity);
            glucoseByDate.put(dateKey, currentGroup);
        }

        for (Map.Entry<String, List<BloodGlucoseEntity>> entry : glucoseByDate.entrySet()) {
            String date = entry.getKey();
            List<BloodGlucoseEntity> groupEntities = entry.getValue();
            if (CollectionUtils.isNotEmpty(groupEntities)) {
                int count = groupEntities.size();
                // Values are clamped to 2.2 and 25.0 mmol/L and written back into the entities.
                // Later per-day stats and the UI therefore see the clamped values.
                float minValue = 2.2f;
                float maxValue = 25.0f;
                for (int i = 0; i < count; i++) {
                    float value = groupEntities.get(i).getGlucoseValue();
                    if (value < minValue) {
                        value = minValue;
                    }
                    if (value > maxValue) {
                        value = maxValue;
                    }
                    groupEntities.get(i).setGlucoseValue(value);
                }
            }
            // Groups and beans are added in the map's date order, so the two lists line up by
            // index.
            dayGroups.add(groupEntities);
            MultiDayDateBean bean = new MultiDayDateBean();
            // The key was made with the same pattern, so parsing it back is expected to succeed. A
            // ParseException is only printed.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedDate = null;
            try {
                parsedDate = formatter.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bean.setStartMills(DateUtils.getDayStart(parsedDate).getTime());
            bean.setEndMills(DateUtils.getDayEnd(parsedDate).getTime());
            // Every day starts selected, so the first computeDayStats run covers all days.
            bean.setSelect(true);
            bean.setBgColor(ColorPalette.colors[colorIndex]);
            bean.setDate(date);
            dateBeans.add(bean);
            colorIndex++;
        }

        // Stats run on this background thread. The beans and groups are handed to the main thread
        // only afterwards.
        computeDayStats(dateBeans);

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendRefresh();
                multiDayDatesEvent.postValue(dateBeans);
                dayGroupsEvent.postValue(dayGroups);
            }
        });
    }

    /**
     * Reads glucoseByDate, so it must follow buildDayGroups, and only selected beans count. Any
     * exception, such as a bean date missing from the map, is logged and swallowed, which leaves
     * the interpretation partly updated.
     */
    public void computeDayStats(List<MultiDayDateBean> dateBeans) {
        try {
            Map<String, Float> tirRatios = new HashMap<>();
            Map<String, Long> tirDurations = new HashMap<>();
            Map<String, Float> mageValues = new HashMap<>();
            Map<String, Integer> underThresholdCounts = new HashMap<>();

            List<BloodGlucoseEntity> allSelectedEntities = new ArrayList<>();
            int totalSelectedHours = 0;

            for (MultiDayDateBean bean : dateBeans) {
                String date = bean.getDate();
                if (!bean.isSelect()) {
                    continue;
                }
                List<BloodGlucoseEntity> dayEntities = glucoseByDate.get(date);
                float[] glucoseValues = new float[dayEntities.size()];
                float[] tirRatiosArray = new float[5];
                long[] tirDurationsArray = new long[5];
                float hypoThreshold = UserManager.getLowThreshold();
                int underThresholdCount = 0;

                for (int i = 0; i < dayEntities.size(); i++) {
                    BloodGlucoseEntity entity = dayEntities.get(i);
                    // A low threshold of zero turns the count off.
                    if (hypoThreshold != 0 && entity.getGlucoseValue() < hypoThreshold) {
                        underThresholdCount++;
                    }
                    glucoseValues[i] = entity.getGlucoseValue();
                    allSelectedEntities.add(entity);
                }

                underThresholdCounts.put(date, underThresholdCount);
                // Only bucket 2 of each day's ratio and duration is kept, and fillTirSummary ranks
                // the days by it.
                GlucoseStats.computeTir(glucoseValues, tirRatiosArray, tirDurationsArray);
                tirRatios.put(date, tirRatiosArray[2]);
                tirDurations.put(date, tirDurationsArray[2]);
                mageValues.put(date, JniUtils.calcMage(glucoseValues,JniUtils.calcStd(glucoseValues)));
                // Each day's hours come from the bean's start and end (its last millisecond, hence
                // the 1), divided as integers before being summed.
                totalSelectedHours = (int) (totalSelectedHours + (bean.getEndMills() + 1 - bean.getStartMills()) / TimeConstants.HOUR);
            }

            // Replaces the span-based hours set by buildDayGroups, so deselected days are left
            // out. Two selected full days give 48.
            interpretation.setTime(totalSelectedHours);

            // With no selected readings, the highest and lowest summaries keep their previous
            // values.
            if (allSelectedEntities.isEmpty()) {
                return;
            }

            fillTirSummary(tirRatios, tirDurations);
        } catch (Exception error) {
            LogUtils.e("血糖分析", error.getMessage());
        }
    }

    /**
     * Days are sorted by in-range ratio from low to high, so the last entry is the highest and the
     * first the lowest. With one day, both describe the same day, and ties keep HashMap iteration
     * order because Collections.sort is stable.
     */
    public final void fillTirSummary(Map<String, Float> tirRatios, Map<String, Long> tirDurations) {
        List<Map.Entry<String, Float>> sortedRatios = new ArrayList<>(tirRatios.entrySet());
        List<Map.Entry<String, Long>> sortedDurations = new ArrayList<>(tirDurations.entrySet());

        if (sortedRatios.isEmpty()) {
            return;
        }

        Collections.sort(sortedRatios, new Comparator<Map.Entry<String, Float>>() {
            @Override
            public int compare(Map.Entry<String, Float> lhs, Map.Entry<String, Float> rhs) {
                if (lhs.getValue() > rhs.getValue()) {
                    return 1;
                } else if (lhs.getValue().floatValue() == rhs.getValue().floatValue()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        Collections.sort(sortedDurations, new Comparator<Map.Entry<String, Long>>() {
            @Override
            public int compare(Map.Entry<String, Long> lhs, Map.Entry<String, Long> rhs) {
                if (lhs.getValue() > rhs.getValue()) {
                    return 1;
                } else if (lhs.getValue().longValue() == rhs.getValue().longValue()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        String maxDate = sortedRatios.get(sortedRatios.size() - 1).getKey();
        // Locale.US keeps '.' as the decimal mark so that parseFloat accepts the text. A ratio of
        // 0.8234 becomes "82.3" and then "82.3%", and 0.8 becomes "80.0%".
        String maxPercent = Float.parseFloat(String.format(Locale.US, "%.1f", sortedRatios.get(sortedRatios.size() - 1).getValue() * 100)) + "%";
        long maxDurationSeconds = tirDurations.get(maxDate);

        // The split key gives month and day parts with their leading zeros kept, set out as
        // "<MM>month<dd>d".
        String[] dateParts = maxDate.split("-");
        interpretation.setMaxTirDate(dateParts[1] + "month" + dateParts[2] + "d");
        interpretation.setMaxTirPercent(maxPercent);
        // Unlike formatDuration, whole days are not turned into hours here, and zero parts still
        // print: 5430 seconds gives "1h30min" and 0 gives "0h0min".
        long maxHours = maxDurationSeconds / 3600;
        long maxMinutes = (maxDurationSeconds - maxHours * 3600) / 60;
        interpretation.setMaxTirTime(maxHours + "h" + maxMinutes + "min");

        String minDate = sortedRatios.get(0).getKey();
        String minPercent = Float.parseFloat(String.format(Locale.US, "%.1f", sortedRatios.get(0).getValue() * 100)) + "%";
        long minDurationSeconds = tirDurations.get(minDate);
        String[] minParts = minDate.split("-");
        interpretation.setMinTirDate(minParts[1] + "month" + minParts[2] + "d");
        interpretation.setMinTirPercent(minPercent);
        long minHours = minDurationSeconds / 3600;
        long minMinutes = (minDurationSeconds - minHours * 3600) / 60;
        interpretation.setMinTirTime(minHours + "h" + minMinutes + "min");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // buildDayGroups uses this without a null check, so onCreate must run before
        // loadMultiDayData.
        interpretation = new ChartInterpretationEntity();
    }
}
