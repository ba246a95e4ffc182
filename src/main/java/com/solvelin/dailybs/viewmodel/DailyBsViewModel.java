/*
 * Drives a one-day glucose screen. loadEntities queries readings for a range and marks each day
 * holding a reading with alarm status 1, 5 or 6 in dayKeyMap. applyDayData then splits the
 * readings into a previous and a selected day, publishes the daily curve and range statistics, and
 * starts loadActionRecords. That second query sorts action records into seven categories and, when
 * the selected day has readings, builds meal and exercise windows and finally the early-morning
 * night window. Results reach the view only through the public ObservableField and ObservableValue
 * fields, and every later step reads the day lists that applyDayData sets.
 */
package com.solvelin.dailybs.viewmodel;

import android.app.Application;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.BloodGlucoseEntity.BgEvent;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;
import com.solvelin.common.utils.JniUtils;
import com.solvelin.dailybs.CurveType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ArrayResIds;
import unnamed.ActionGroup;
import unnamed.CalendarDay;
import unnamed.CollectionUtils;
import unnamed.CurveData;
import unnamed.CurvePoint;
import unnamed.DailyBsRepository;
import unnamed.DateUtils;
import unnamed.UserPreferences;
import unnamed.GlucoseDistribution;
import unnamed.GlucoseFormatter;
import unnamed.GlucoseStats;
import unnamed.MotionEventItem;
import unnamed.NumberRounder;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.ResponseCallback;
import unnamed.StringResIds;
import unnamed.MealEventItem;
import unnamed.UserManager;

/**
 * The generic argument types the base class's model, which createModel builds with this view model
 * as its argument.
 */
public class DailyBsViewModel extends BaseViewModel<DailyBsRepository> {
    /**
     * Date header texts, filled by updateDateLabels from a Calendar; dayText is always two digits.
     */
    public ObservableField<String> yearText = new ObservableField<>();
    public ObservableField<String> monthText = new ObservableField<>();
    public ObservableField<String> dayText = new ObservableField<>();
    public ObservableField<String> weekdayText = new ObservableField<>("");
    public Calendar calendar;
    public ObservableField<String> rangeText = new ObservableField<>();
    public ObservableField<String> dailyAverageText = new ObservableField<>();
    public ObservableField<String> dailyMaxText = new ObservableField<>();
    /**
     * "-.-" is the placeholder until a value is computed; several update paths set it again or
     * leave it when data is missing.
     */
    public ObservableField<String> inRangePercentText = new ObservableField<>("-.-");
    public ObservableField<String> averageText = new ObservableField<>("-.-");
    public ObservableField<String> peakText = new ObservableField<>("-.-");
    public ObservableField<String> durationText = new ObservableField<>("-.-");
    public ObservableField<String> lageText = new ObservableField<>("-.-");
    public ObservableField<String> countText = new ObservableField<>("-.-");
    public ObservableField<String> totalCountText = new ObservableField<>("-.-");
    public ObservableField<String> stdText = new ObservableField<>("-.-");
    public ObservableField<String> cvText = new ObservableField<>("-.-");
    public ObservableField<String> lbgiText = new ObservableField<>("-.-");
    public ObservableField<String> moddText = new ObservableField<>("-.-");
    public ObservableField<String> statusText = new ObservableField<>("");
    /**
     * Filled from GlucoseStats.groupEvents keys 0, 1 and 2 in updateStatistics; a key the map
     * lacks leaves that field null.
     */
    public List<BgEvent> lowEvents;
    public List<BgEvent> inRangeEvents;
    public List<BgEvent> highEvents;
    /**
     * Every reading from the last glucose query, cleared and refilled by loadEntities; splitByDay
     * clamps the values of these same objects in place.
     */
    public List<BloodGlucoseEntity> allEntities = new ArrayList();
    public ObservableValue<List<BloodGlucoseEntity>> entitiesLiveData = new ObservableValue<>();
    /**
     * Keys are CalendarDay.toString() of days holding a reading with alarm status 1, 5 or 6;
     * entries are only added, never removed.
     */
    public Map<String, CalendarDay> dayKeyMap = new HashMap<>();
    public ObservableField<String> lastDayText = new ObservableField<>("-.-");
    public ObservableField<String> fastingText = new ObservableField<>("-.-");
    public ObservableField<String> sleepText = new ObservableField<>("-.-");
    /**
     * applyDayData replaces these four references with new lists from splitByDay rather than
     * refilling them, so a reference held from an earlier call keeps the old day.
     */
    public ArrayList<BloodGlucoseEntity> previousDayEntities = new ArrayList<>();
    public ArrayList<BloodGlucoseEntity> previousDayAlarmEntities = new ArrayList<>();
    public ArrayList<BloodGlucoseEntity> selectedDayEntities = new ArrayList<>();
    public ArrayList<BloodGlucoseEntity> selectedDayAlarmEntities = new ArrayList<>();
    public ObservableValue<List<BloodGlucoseEntity>> dailyCurveLiveData = new ObservableValue<>();
    public ObservableValue<List<CurvePoint>> curvePointsLiveData = new ObservableValue<>();
    /**
     * Category lists, cleared and refilled on each action-record response; each ActionGroup is
     * given one of these list fields.
     */
    public List<ActionRecordEntity> foodRecords = new ArrayList();
    public List<ActionRecordEntity> sportsRecords = new ArrayList();
    public List<ActionRecordEntity> medicationRecords = new ArrayList();
    public List<ActionRecordEntity> insulinRecords = new ArrayList();
    public List<ActionRecordEntity> fingerBloodRecords = new ArrayList();
    public List<ActionRecordEntity> sleepRecords = new ArrayList();
    public List<ActionRecordEntity> otherRecords = new ArrayList();
    public ObservableValue<Boolean> hasDietLiveData = new ObservableValue<>();
    public ObservableValue<List<MealEventItem>> dietEventsLiveData = new ObservableValue<>();
    /**
     * Window offsets for meal and exercise stats: one hour before the record start and four hours
     * (4 × 3,600,000 = 14,400,000 ms) after it.
     */
    public long hourMillis = TimeConstants.HOUR;
    public long fourHoursMillis = 14400000;
    public ObservableValue<CurveData> dietCurveLiveData = new ObservableValue<>();
    public ObservableValue<List<String>> dietStatsLiveData = new ObservableValue<>();
    public ObservableValue<Boolean> hasSportsLiveData = new ObservableValue<>();
    public ObservableValue<List<MotionEventItem>> sportsEventsLiveData = new ObservableValue<>();
    public ObservableValue<CurveData> motionCurveLiveData = new ObservableValue<>();
    public ObservableValue<List<String>> motionStatsLiveData = new ObservableValue<>();
    public ObservableField<String> sportsCountText = new ObservableField<>("");
    public ObservableField<String> nightCountText = new ObservableField<>("");
    public ObservableValue<List<BloodGlucoseEntity>> nightCurveLiveData = new ObservableValue<>();
    public ObservableValue<List<String>> nightStatsLiveData = new ObservableValue<>();
    /**
     * Set by groupCurves just before it publishes any curve of that type.
     */
    public ObservableValue<CurveType> curveTypeLiveData = new ObservableValue<>();
    public ObservableValue<GlucoseDistribution> distributionLiveData = new ObservableValue<>();
    public ObservableValue<Boolean> loadingLiveData = new ObservableValue<>();
    public ObservableValue<List<ActionGroup>> actionGroupsLiveData = new ObservableValue<>();
    public ObservableField<String> highAverageText = new ObservableField<String>();
    public ObservableField<String> highTimeText = new ObservableField<String>();
    public ObservableField<String> lowAverageText = new ObservableField<String>();
    public ObservableField<String> lowTimeText = new ObservableField<String>();
    /**
     * Records whose getOneHoursRepeatClockIn() is 0, published on every action-record response,
     * possibly as an empty list.
     */
    public ObservableValue<List<ActionRecordEntity>> unsetRecordsLiveData = new ObservableValue<>();
    /**
     * startMill bounds the action-record query and names the day for dateKey and the exclusions in
     * updateStatistics; previousStartMill and endMill are the two days applyDayData splits out
     * after loadEntities. This class only reads them.
     */
    public long startMill;
    public long previousStartMill;
    public long endMill;
    /**
     * "yyyy-MM-dd" of startMill. It is set in loadActionRecords before the night window is built.
     */
    public String dateKey;

    public DailyBsViewModel(Application application) {
        super(application);
    }

    /**
     * Ascending order by glucose value: 1 when the first is larger, 0 when equal, -1 otherwise, so
     * a sorted list holds the minimum first and the maximum last.
     */
    public static int compareGlucose(BloodGlucoseEntity bloodGlucoseEntity, BloodGlucoseEntity t1) {
        if (bloodGlucoseEntity.getGlucoseValue() > t1.getGlucoseValue()) {
            return 1;
        } else if (bloodGlucoseEntity.getGlucoseValue() == t1.getGlucoseValue()) {
            return 0;
        }
        return -1;
    }

    /**
     * Empties the four day lists in place; applyDayData later swaps in new lists instead of
     * reusing these.
     */
    public void clearEntityLists() {
        previousDayEntities.clear();
        previousDayAlarmEntities.clear();
        selectedDayEntities.clear();
        selectedDayAlarmEntities.clear();
    }

    @Override
    public DailyBsRepository createModel() {
        return new DailyBsRepository(this);
    }

    /**
     * Precondition: selectedDayAlarmEntities must not be empty, because its last element is read below.
     * applyDayData checks this before calling. Timestamps are passed to GlucoseStats in seconds.
     */
    public void updateStatistics() {
        float[] arrVal = new float[selectedDayAlarmEntities.size()];
        long[] arrTs = new long[selectedDayAlarmEntities.size()];
        float[] previousDayValues;
        long[] previousDayTimestamps;
        // When the first day has no alarm readings, empty arrays are passed on, which later shows
        // "-.-" for the MODD.
        if (CollectionUtils.isEmpty(previousDayAlarmEntities)) {
            previousDayValues = new float[0];
            previousDayTimestamps = new long[0];
        } else {
            previousDayValues = new float[previousDayAlarmEntities.size()];
            previousDayTimestamps = new long[previousDayAlarmEntities.size()];
            for (int i = 0; i < previousDayAlarmEntities.size(); i++) {
                previousDayValues[i] = previousDayAlarmEntities.get(i).getGlucoseValue();
                previousDayTimestamps[i] = previousDayAlarmEntities.get(i).getProcessedTimeMill() / 1000;
            }
        }

        for (int i = 0; i < selectedDayAlarmEntities.size(); i++) {
            arrVal[i] = selectedDayAlarmEntities.get(i).getGlucoseValue();
            arrTs[i] = selectedDayAlarmEntities.get(i).getProcessedTimeMill() / 1000;
        }

        // groupEvents takes index-aligned value and second-timestamp arrays; its keys 0, 1 and 2
        // feed the low, in-range and high lists.
        Map<Integer, List<BgEvent>> bgEventsMap = GlucoseStats.groupEvents(arrVal, arrTs);
        lowEvents = bgEventsMap.get(0);
        inRangeEvents = bgEventsMap.get(1);
        highEvents = bgEventsMap.get(2);

        GlucoseDistribution distribution = new GlucoseDistribution();
        distribution.setLowEvents(lowEvents);
        distribution.setInRangeEvents(inRangeEvents);
        distribution.setHighEvents(highEvents);

        // Published synchronously, ahead of the asynchronous device lookup below.
        distributionLiveData.setValue(distribution);

        averageText.set("" + GlucoseFormatter.format(GlucoseStats.mean(arrVal)));

        // computeTir fills five slots of ratios and durations; this method reads only slot 2,
        // showing the ratio as a percent rounded to one decimal.
        float[] timeRatio = new float[5];
        long[] timePoint = new long[5];
        GlucoseStats.computeTir(arrVal, timeRatio, timePoint);
        peakText.set("" + NumberRounder.round(timeRatio[2] * 100, 1));

        // Slot 2's duration, in seconds, is split into hours and leftover minutes: 5430 gives 1 h
        // and (5430 − 3600) / 60 = 30 m after integer division, shown as "1h30m".
        long hourValue = timePoint[2] / 3600;
        long minuteValue = (timePoint[2] - hourValue * 3600) / 60;

        durationText.set(hourValue + "h" + minuteValue + "m");
        lageText.set("" + GlucoseFormatter.format(NumberRounder.round(JniUtils.calcLage(arrVal), 1)));
        countText.set(CollectionUtils.isEmpty(lowEvents) ? "0" : String.valueOf(lowEvents.size()));
        // Reset to "0" here; loadActionRecords later writes the category total when its response
        // has records.
        totalCountText.set("0");
        stdText.set("" + GlucoseFormatter.format(NumberRounder.round(JniUtils.calcStd(arrVal), 1)));
        cvText.set("" + GlucoseStats.cv(arrVal));

        // The lookup uses the device name of the last alarm reading in list order. The callback
        // runs later and reads selectedDayAlarmEntities and selectedDayEntities as they are then,
        // while arrVal, arrTs and the previous-day arrays are captured now.
        loadGlucoseByBle(selectedDayAlarmEntities.get(selectedDayAlarmEntities.size() - 1).getBleName(), new ResponseCallback<BloodGlucoseEntity>() {
            @Override
            public void response(BloodGlucoseEntity bloodGlucoseEntity) {
                if (bloodGlucoseEntity == null) {
                    return;
                }
                long time = bloodGlucoseEntity.getProcessedTimeMill();
                long fourteenDaysLater = DateUtils.offsetDays(time, 14).getTime();
                String shownDay = TimeUtils.millis2String(startMill, "yyyy-MM-dd");
                String readingDay = TimeUtils.millis2String(time, "yyyy-MM-dd");
                String dayAfterReading = TimeUtils.date2String(DateUtils.offsetDays(time, 1), "yyyy-MM-dd");
                String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                String fourteenDaysAfterReading = TimeUtils.millis2String(fourteenDaysLater, "yyyy-MM-dd");
                // LBGI is skipped when the shown day is the returned reading's own day, today, or
                // the day fourteen days after that reading; lbgiText then keeps whatever it held
                // before.
                if (!shownDay.equals(readingDay) && !shownDay.equals(today) && !shownDay.equals(fourteenDaysAfterReading)) {
                    lbgiText.set("" + GlucoseStats.calcLowIndex(arrVal));
                }
                // The MODD has the same exclusions plus the day after that reading. It also
                // needs readings on both days.
                if (!shownDay.equals(readingDay) && !shownDay.equals(dayAfterReading) && !shownDay.equals(today) && !shownDay.equals(fourteenDaysAfterReading)) {
                    if (arrVal.length <= 0 || previousDayValues.length <= 0) {
                        moddText.set("-.-");
                    } else {
                        if (previousDayTimestamps.length == 0) {
                            moddText.set("-.-");
                        } else {
                            // calcModd gets both days' values with second timestamps; a result of
                            // exactly 0 leaves moddText unchanged instead of printing 0.
                            float modd = GlucoseStats.calcModd(arrVal, arrTs, previousDayValues, previousDayTimestamps);
                            if (modd != 0) {
                                moddText.set("" + GlucoseFormatter.format(modd));
                            }
                        }
                    }
                }
                // Alarm-status readings as a share of all readings on the selected day, capped at
                // 100. For example, 90 of 120 gives 75.0. selectedDayEntities is never empty here
                // because the alarm list is a subset of it.
                float alarmPercent = (selectedDayAlarmEntities.size() / (float) selectedDayEntities.size() * 100f);
                if (alarmPercent >= 100) {
                    alarmPercent = 100;
                }
                String inRangePct = NumberRounder.round(alarmPercent, 1) + "";
                inRangePercentText.set(inRangePct);
            }
        });
    }

    /**
     * Replaces allEntities with the queried readings. Each calendar day that has a reading with
     * alarm status 1, 5 or 6 is added to dayKeyMap under CalendarDay.toString(). The map is not
     * cleared here, so days add up across loads, and a repeated day overwrites its own entry. The
     * callback uses the previousStartMill and endMill fields, not start and end, so those
     * fields must be set before the response arrives.
     */
    public void loadEntities(long start, long end) {
        postToast(getAppContext().getString(StringResIds.common_loading));
        model.queryGlucoseList(start, end, new ResponseCallback<List<BloodGlucoseEntity>>() {
            @Override
            public void response(List<BloodGlucoseEntity> entities) {
                sendRefresh();
                // Cleared even when the query returns nothing, so applyDayData then finds no
                // readings for either day and the statistic texts keep their last values.
                allEntities.clear();
                if (CollectionUtils.isNotEmpty(entities)) {
                    for (BloodGlucoseEntity entity : entities) {
                        int status = entity.getAlarmStatus();
                        if (status == 1 || status == 5 || status == 6) {
                            // Year, month and day are parsed from the formatted text, so the month
                            // passed on is 1 to 12, not Calendar's 0-based month.
                            String formatCal = TimeUtils.millis2String(entity.getProcessedTimeMill(), "yyyy-MM-dd");
                            String[] split = formatCal.split("-");
                            CalendarDay createCalendarDay = createDayKey(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                            dayKeyMap.put(createCalendarDay.toString(), createCalendarDay);
                        }
                    }
                    // Every reading is kept whatever its alarm status; only the day markers depend
                    // on status.
                    allEntities.addAll(entities);
                }

                // The whole range is published before the per-day split below.
                entitiesLiveData.setValue(allEntities);
                applyDayData(previousStartMill, endMill);
            }
        });
    }

    /**
     * Returns two lists: index 0 holds all readings whose local "yyyy-MM-dd" matches selectedDay,
     * index 1 those of them with alarm status 1, 5 or 6, both in allEntities order.
     */
    public List<ArrayList<BloodGlucoseEntity>> splitByDay(long selectedDay) {
        List<ArrayList<BloodGlucoseEntity>> result = new ArrayList<>();
        ArrayList<BloodGlucoseEntity> dayAll = new ArrayList<>();
        ArrayList<BloodGlucoseEntity> dayAlarm = new ArrayList<>();
        String select = TimeUtils.millis2String(selectedDay, "yyyy-MM-dd");
        for (BloodGlucoseEntity entity : allEntities) {
            String processed = TimeUtils.millis2String(entity.getProcessedTimeMill(), "yyyy-MM-dd");
            // Matching by formatted date string means any time on the selected day selects the
            // same whole day.
            if (select.equals(processed)) {
                // Values are clamped to 2.2 to 25.0 on the shared entity, so allEntities keeps the
                // clamped value: 1.8 becomes 2.2, 27.4 becomes 25.0. Both checks use the value
                // read before clamping, so at most one applies.
                float value = entity.getGlucoseValue();
                if (value < 2.2f) {
                    entity.setGlucoseValue(2.2f);
                }
                if (value > 25f) {
                    entity.setGlucoseValue(25.0f);
                }
                dayAll.add(entity);
                int stat = entity.getAlarmStatus();
                if (stat == 1 || stat == 5 || stat == 6) {
                    dayAlarm.add(entity);
                }
            }
        }
        result.add(dayAll);
        result.add(dayAlarm);
        return result;
    }

    /**
     * Loads action records from startMill to endMill. dateKey must be set before
     * computeNightStats, which builds its night window from it. The category lists are cleared
     * before refilling so a reload does not duplicate entries.
     */
    public final void loadActionRecords() {
        model.queryActionRecords(UserManager.getUserId(), startMill, endMill, new ResponseCallback<List<ActionRecordEntity>>() {
            @Override
            public void response(List<ActionRecordEntity> records) {
                // dateKey is taken from startMill when the response arrives, not when the query
                // was started.
                dateKey = TimeUtils.millis2String(startMill, "yyyy-MM-dd");
                foodRecords.clear();
                sportsRecords.clear();
                medicationRecords.clear();
                insulinRecords.clear();
                fingerBloodRecords.clear();
                sleepRecords.clear();
                otherRecords.clear();

                List<ActionRecordEntity> unrepeatRecords = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(records)) {
                    for (ActionRecordEntity record : records) {
                        int eventType = record.getType();
                        // Records are matched on ActionRecordEnum type codes; any other code goes
                        // to otherRecords, so each record lands in exactly one category list.
                        if (eventType == ActionRecordEnum.FOOD.getType()) {
                            foodRecords.add(record);
                        } else if (eventType == ActionRecordEnum.SPORTS.getType()) {
                            sportsRecords.add(record);
                        } else if (eventType == ActionRecordEnum.MEDICATIONS.getType()) {
                            medicationRecords.add(record);
                        } else if (eventType == ActionRecordEnum.INSULIN.getType()) {
                            insulinRecords.add(record);
                        } else if (eventType == ActionRecordEnum.SLEEP.getType()) {
                            sleepRecords.add(record);
                        } else if (eventType == ActionRecordEnum.FINGER_BLOOD.getType()) {
                            fingerBloodRecords.add(record);
                        } else {
                            otherRecords.add(record);
                        }
                        // The unrepeat list is built from all records, independent of their
                        // category.
                        if (record.getOneHoursRepeatClockIn() == 0) {
                            unrepeatRecords.add(record);
                        }
                    }
                    List<ActionGroup> groups = new ArrayList<>();
                    ActionGroup group = null;
                    // Seven passes in fixed order: diet, motion, medication, insulin, sleep,
                    // finger blood and body status. A titled group is made on each pass but added
                    // only when its category has records, so the order stays fixed and empty
                    // categories are left out.
                    for (int i = 1; i < 8; i++) {
                        group = new ActionGroup();
                        if (i == 1) {
                            group.setTitle(getAppContext().getString(StringResIds.bsmonitoring_diet));
                            if (CollectionUtils.isNotEmpty(foodRecords)) {
                                group.setRecords(foodRecords);
                                groups.add(group);
                            }
                        } else if (i == 2) {
                            group.setTitle(getAppContext().getString(StringResIds.bsmonitoring_motion));
                            if (CollectionUtils.isNotEmpty(sportsRecords)) {
                                group.setRecords(sportsRecords);
                                groups.add(group);
                            }
                        } else if (i == 3) {
                            group.setTitle(getAppContext().getString(StringResIds.bsmonitoring_medication));
                            if (CollectionUtils.isNotEmpty(medicationRecords)) {
                                group.setRecords(medicationRecords);
                                groups.add(group);
                            }
                        } else if (i == 4) {
                            group.setTitle(getAppContext().getString(StringResIds.bsmonitoring_insulin));
                            if (CollectionUtils.isNotEmpty(insulinRecords)) {
                                group.setRecords(insulinRecords);
                                groups.add(group);
                            }
                        } else if (i == 5) {
                            group.setTitle(getAppContext().getString(StringResIds.bsmonitoring_sleep));
                            if (CollectionUtils.isNotEmpty(sleepRecords)) {
                                group.setRecords(sleepRecords);
                                groups.add(group);
                            }
                        } else if (i == 6) {
                            group.setTitle(getAppContext().getString(StringResIds.bsmonitoring_finger_blood));
                            if (CollectionUtils.isNotEmpty(fingerBloodRecords)) {
                                group.setRecords(fingerBloodRecords);
                                groups.add(group);
                            }
                        } else {
                            group.setTitle(getAppContext().getString(StringResIds.bsmonitoring_body_status));
                            if (CollectionUtils.isNotEmpty(otherRecords)) {
                                group.setRecords(otherRecords);
                                groups.add(group);
                            }
                        }
                    }
                    // Since each record falls in exactly one category, this total equals the
                    // number of records returned.
                    int total = foodRecords.size() + sportsRecords.size() + medicationRecords.size() + insulinRecords.size() + sleepRecords.size() + fingerBloodRecords.size() + otherRecords.size();
                    totalCountText.set(total + "");
                    actionGroupsLiveData.setValue(groups);
                    // Meal and exercise details are built only when the selected day has readings;
                    // otherwise hasDietLiveData, hasSportsLiveData and their event lists keep the
                    // values of an earlier day.
                    if(CollectionUtils.isNotEmpty(selectedDayEntities)){
                        if (CollectionUtils.isEmpty(foodRecords)) {
                            hasDietLiveData.setValue(false);
                        } else {
                            hasDietLiveData.setValue(true);
                            List<MealEventItem> eventItems = new ArrayList<>();
                            for (int i = 0; i < foodRecords.size(); i++) {
                                ActionRecordEntity actionRecordEntity = foodRecords.get(i);
                                MealEventItem eventItem = new MealEventItem();
                                // Only the item at index 0 is flagged as first.
                                if (i == 0) {
                                    eventItem.setFirst(true);
                                } else {
                                    eventItem.setFirst(false);
                                }
                                eventItem.setRecord(actionRecordEntity);
                                eventItem.setEventType(actionRecordEntity.getEventType());
                                eventItems.add(eventItem);
                            }
                            dietEventsLiveData.setValue(eventItems);
                            // The meal window is anchored on the first food record in response
                            // order, not on the earliest start time.
                            long startTime = eventItems.get(0).getRecord().getStartTime();
                            updateDietStats(startTime);
                        }
                        if (CollectionUtils.isEmpty(sportsRecords)) {
                            hasSportsLiveData.setValue(false);
                        } else {
                            hasSportsLiveData.setValue(true);
                            List<MotionEventItem> motionEventItems = new ArrayList<>();
                            for (int i = 0; i < sportsRecords.size(); i++) {
                                MotionEventItem itemView = new MotionEventItem();
                                if (i == 0) {
                                    itemView.setFirst(true);
                                } else {
                                    itemView.setFirst(false);
                                }
                                itemView.setRecord(sportsRecords.get(i));
                                motionEventItems.add(itemView);
                            }
                            sportsEventsLiveData.setValue(motionEventItems);
                            sportsCountText.set(String.valueOf(sportsRecords.size()));
                            // The exercise window is likewise anchored on the first sports record
                            // in response order.
                            updateMotionStats(sportsRecords.get(0).getStartTime());
                        }
                    }
                } else {
                    // A day without records clears what the day before published.
                    totalCountText.set("0");
                    actionGroupsLiveData.setValue(new ArrayList<>());
                    hasDietLiveData.setValue(false);
                    hasSportsLiveData.setValue(false);
                }
                // Runs in both branches, after dateKey is set above, because computeNightStats
                // builds its window from it.
                computeNightStats();
                unsetRecordsLiveData.setValue(unrepeatRecords);
            }
        });
    }

    public final void loadGlucoseByBle(String bleName, ResponseCallback<BloodGlucoseEntity> callback) {
        // The callback goes straight to the repository; updateStatistics returns early when it
        // receives null.
        model.queryGlucoseByBleName(bleName, callback);
    }

    public CalendarDay createDayKey(int year, int month, int day) {
        // Plain holder; loadEntities passes the month as 1 to 12.
        CalendarDay calendarDay = new CalendarDay();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        return calendarDay;
    }

    public List<BloodGlucoseEntity> filterByRange(long startMillis, long endMillis, List<BloodGlucoseEntity> source) {
        // Returns null, not an empty list, for a null or empty source, and an empty list when
        // nothing falls inside; both ends are inclusive and source order is kept.
        if (CollectionUtils.isEmpty(source)) {
            return null;
        }
        List<BloodGlucoseEntity> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            BloodGlucoseEntity entity = source.get(i);
            long processedMill = entity.getProcessedTimeMill();
            if (processedMill >= startMillis && processedMill <= endMillis) {
                target.add(entity);
            }
        }
        return target;
    }

    /**
     * The first argument fills the previous day's lists, the second the selected day's. Stats are
     * recomputed only when the selected day has alarm readings, so otherwise the previous texts
     * remain. Action records are always reloaded.
     */
    public void applyDayData(long previousDayMillis, long selectedDayMillis) {
        loadingLiveData.setValue(true);
        List<ArrayList<BloodGlucoseEntity>> previousDayLists = splitByDay(previousDayMillis);
        List<ArrayList<BloodGlucoseEntity>> selectedDayLists = splitByDay(selectedDayMillis);
        previousDayEntities = previousDayLists.get(0);
        previousDayAlarmEntities = previousDayLists.get(1);
        selectedDayEntities = selectedDayLists.get(0);
        selectedDayAlarmEntities = selectedDayLists.get(1);
        // The daily curve uses all readings of the day, while the statistics below use only the
        // alarm-status readings.
        if (CollectionUtils.isNotEmpty(selectedDayEntities)) {
            groupCurves(CurveType.DAILY_CURVE, 0, selectedDayEntities);
        }
        if (CollectionUtils.isNotEmpty(selectedDayAlarmEntities)) {
            // updateGlucoseStats runs first, then updateStatistics, whose non-empty precondition
            // this check provides.
            updateGlucoseStats(selectedDayAlarmEntities);
            updateStatistics();
        }
        // Always started, even for a day with no readings, so action groups refresh on every day
        // change.
        loadActionRecords();
    }

    public final void initCalendar() {
        // Takes the current time in the default time zone and fills the header labels from it.
        calendar = Calendar.getInstance();
        updateDateLabels(calendar);
    }

    public void updateDateLabels(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        yearText.set(year + "");
        // Calendar.MONTH is 0-based, so +1 and then −1 index the month array: January maps to
        // index 0.
        int month = calendar.get(Calendar.MONTH) + 1;
        monthText.set(getAppContext().getResources().getStringArray(ArrayResIds.month_array)[month - 1]);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Two-digit day: 7 becomes "07", 15 stays "15".
        String dayStr = day < 10 ? "0" + day : "" + day;
        dayText.set(dayStr);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        String weekdayStr = "";
        // Each Calendar day-of-week constant maps to its own string; weekdayStr stays empty only
        // if none matches.
        if (Calendar.FRIDAY == weekday) {
            weekdayStr = getAppContext().getString(StringResIds.dailybs_fri);
        } else if (Calendar.SATURDAY == weekday) {
            weekdayStr = getAppContext().getString(StringResIds.dailybs_sat);
        } else if (Calendar.SUNDAY == weekday) {
            weekdayStr = getAppContext().getString(StringResIds.dailybs_sun);
        } else if (Calendar.MONDAY == weekday) {
            weekdayStr = getAppContext().getString(StringResIds.dailybs_mon);
        } else if (Calendar.TUESDAY == weekday) {
            weekdayStr = getAppContext().getString(StringResIds.dailybs_tue);
        } else if (Calendar.WEDNESDAY == weekday) {
            weekdayStr = getAppContext().getString(StringResIds.dailybs_wed);
        } else if (Calendar.THURSDAY == weekday) {
            weekdayStr = getAppContext().getString(StringResIds.dailybs_thu);
        }
        weekdayText.set(weekdayStr);
    }

    public void groupCurves(CurveType type, long startTimeMillis, List<BloodGlucoseEntity> entities) {
        // Readings are grouped by device name, one group per distinct name. A reading joins a
        // group only when both names pass isNotEmptyText, so a blank name produces an empty group
        // that is not published.
        Map<String, List<BloodGlucoseEntity>> entityGroups = new HashMap<>();
        Set<String> deviceNames = new LinkedHashSet<String>();
        for (BloodGlucoseEntity ent : entities) {
            String name = ent.getBleName();
            deviceNames.add(name);
        }
        for (String name : deviceNames) {
            List<BloodGlucoseEntity> groupList = new ArrayList<BloodGlucoseEntity>();
            for (BloodGlucoseEntity ent : entities) {
                String bleNames = ent.getBleName();
                if (CollectionUtils.isNotEmptyText(name) && CollectionUtils.isNotEmptyText(bleNames)) {
                    if (bleNames.equals(name)) {
                        groupList.add(ent);
                    }
                }
            }
            // HashMap does not keep the first-seen order of the LinkedHashSet, so with several
            // devices the order of the setValue calls below is not tied to which device appeared
            // first.
            entityGroups.put(name, groupList);
        }
        if (CollectionUtils.isNotEmptyMap(entityGroups)) {
            // The map is non-empty whenever entities is, since even a null name gets a key, so the
            // type is published even if every group ends up empty.
            curveTypeLiveData.setValue(type);
            // One setValue per non-empty group, so a day with two devices publishes two curves of
            // the same type in a row.
            for (List<BloodGlucoseEntity> entries : entityGroups.values()) {
                if (CollectionUtils.isNotEmpty(entries)) {
                    if (type == CurveType.DAILY_CURVE) {
                        dailyCurveLiveData.setValue(entries);
                    } else if (type == CurveType.DIET_CURVE) {
                        CurveData curveData = new CurveData();
                        // Diet and motion curves carry the record start time with the window
                        // readings; daily and night curves carry none.
                        curveData.setStartTime(startTimeMillis);
                        curveData.setEntities(entries);
                        dietCurveLiveData.setValue(curveData);
                    } else if (type == CurveType.MOTION_CURVE) {
                        CurveData curveData = new CurveData();
                        curveData.setStartTime(startTimeMillis);
                        curveData.setEntities(entries);
                        motionCurveLiveData.setValue(curveData);
                    } else {
                        nightCurveLiveData.setValue(entries);
                    }
                }
            }
        }
    }

    public void updateDietStats(long startTimeMillis) {
        // For a start at 12:00 the window runs from 11:00 to 16:00 inclusive. All readings in it
        // draw the curve; alarm readings feed five texts: first and last of the first hour, last
        // of the first two hours, then peak value and peak time.
        long startMillis = startTimeMillis - hourMillis;
        long endMillis = startTimeMillis + fourHoursMillis;
        List<BloodGlucoseEntity> windowEntities = filterByRange(startMillis, endMillis, selectedDayEntities);
        if (CollectionUtils.isNotEmpty(windowEntities)) {
            groupCurves(CurveType.DIET_CURVE, startTimeMillis, windowEntities);
        }
        String beforeVal = "-.-";
        String afterVal = "-.-";
        String after2hVal = "-.-";
        String peakVal = "-.-";
        String peakTime = "-.-";
        List<BloodGlucoseEntity> windowAlarmEntities = filterByRange(startMillis, endMillis, selectedDayAlarmEntities);
        if (CollectionUtils.isNotEmpty(windowAlarmEntities)) {
            // beforeVal is the first alarm reading inside the first hour after the start, not a
            // reading taken before it.
            List<BloodGlucoseEntity> firstHourEntities = filterByRange(startTimeMillis, startTimeMillis + hourMillis,selectedDayAlarmEntities);
            beforeVal = CollectionUtils.isNotEmpty(firstHourEntities) ? String.valueOf(GlucoseFormatter.format(firstHourEntities.get(0).getGlucoseValue())) : "-.-";
            long lastDateTime = windowAlarmEntities.get(windowAlarmEntities.size() - 1).getProcessedTimeMill();
            // afterVal shows only when the window's last alarm reading in list order is at or
            // after start + 1 h; with a 12:00 start and a last reading at 12:50 it stays "-.-".
            afterVal = lastDateTime < startTimeMillis + hourMillis || !CollectionUtils.isNotEmpty(firstHourEntities) ? "-.-" : String.valueOf(GlucoseFormatter.format(firstHourEntities.get(firstHourEntities.size() - 1).getGlucoseValue()));
            List<BloodGlucoseEntity> firstTwoHoursEntities = filterByRange(startTimeMillis, startTimeMillis + hourMillis * 2,selectedDayAlarmEntities);
            // The same rule at two hours: for a 12:00 start the window's last reading must be at
            // or after 14:00.
            after2hVal = lastDateTime < startTimeMillis + hourMillis * 2 || !CollectionUtils.isNotEmpty(firstTwoHoursEntities) ? "-.-" : String.valueOf(GlucoseFormatter.format(firstTwoHoursEntities.get(firstTwoHoursEntities.size() - 1).getGlucoseValue()));
            List<BloodGlucoseEntity> firstFourHoursEntities = filterByRange(startTimeMillis, startTimeMillis + fourHoursMillis, selectedDayAlarmEntities);
            if (CollectionUtils.isNotEmpty(firstFourHoursEntities)) {
                // The sorted list is a new one from filterByRange, so selectedDayAlarmEntities
                // keeps its order; after the ascending sort the last element is the maximum, and
                // its time gives peakTime as HH:mm.
                Collections.sort(firstFourHoursEntities, (bloodGlucoseEntity, t1) -> compareGlucose(bloodGlucoseEntity, t1));
                BloodGlucoseEntity entity = firstFourHoursEntities.get(firstFourHoursEntities.size() - 1);
                peakVal = String.valueOf(GlucoseFormatter.format(entity.getGlucoseValue()));
                peakTime = TimeUtils.millis2String(entity.getProcessedTimeMill(), "HH:mm");
            }
        }
        List<String> datas = new ArrayList<>();
        datas.add(beforeVal);
        datas.add(afterVal);
        datas.add(after2hVal);
        datas.add(peakVal);
        datas.add(peakTime);
        dietStatsLiveData.setValue(datas);
    }

    public final void updateGlucoseStats(List<BloodGlucoseEntity> list) {
        UserPreferences.getInstance().getUnit(UserManager.getUserId());
        ArrayList<CurvePoint> points = new ArrayList<CurvePoint>();
        UserPreferences.getInstance().getUnit(UserManager.getUserId());
        // Values are copied in list order; computeTir's five slots are split into a low pair (0
        // and 1) and a high pair (3 and 4), and each slot also becomes one CurvePoint.
        float[] values = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i).getGlucoseValue();
        }
        float[] timePercent = new float[5];
        long[] timesPoint = new long[5];
        GlucoseStats.computeTir(values, timePercent, timesPoint);
        // Ratios are fractions: slots 3 and 4 at 0.05 and 0.02 give about 7.0 percent after
        // rounding to one decimal.
        highAverageText.set(String.valueOf(NumberRounder.round((timePercent[3] + timePercent[4]) * 100, 1)));
        // Durations are in seconds, matching the /3600 split in updateStatistics, and are
        // multiplied by 1000 before formatDuration, as for every slot below.
        highTimeText.set(DateUtils.formatDuration((timesPoint[3] + timesPoint[4]) * 1000));
        lowAverageText.set(String.valueOf(NumberRounder.round((timePercent[1] + timePercent[0]) * 100, 1)));
        lowTimeText.set(DateUtils.formatDuration((timesPoint[1] + timesPoint[0]) * 1000));
        for (int i = 0; i < timePercent.length; i++) {
            CurvePoint point = new CurvePoint();
            point.setPercent(NumberRounder.round(timePercent[i] * 100, 1));
            point.setDuration(DateUtils.formatDuration(timesPoint[i] * 1000));
            points.add(point);
        }
        // The loop adds exactly five points, so this check always passes.
        if (CollectionUtils.isNotEmpty(points)) {
            curvePointsLiveData.setValue(points);
        }
    }

    public void updateMotionStats(long startTimeMillis) {
        // The exercise window has the same bounds as the meal window, one hour before to four
        // hours after the start, but different texts: first and last alarm reading of the first
        // two hours, then minimum and maximum over the first four hours.
        long windowStart = startTimeMillis - hourMillis;
        long windowEnd = startTimeMillis + fourHoursMillis;
        List<BloodGlucoseEntity> windowEntities = filterByRange(windowStart, windowEnd, selectedDayEntities);
        List<BloodGlucoseEntity> windowAlarmEntities = filterByRange(windowStart, windowEnd, selectedDayAlarmEntities);
        if (CollectionUtils.isNotEmpty(windowEntities)) {
            groupCurves(CurveType.MOTION_CURVE, startTimeMillis, windowEntities);
        }
        String beforeVal = "-.-";
        String afterVal = "-.-";
        String minVal = "-.-";
        String maxVal = "-.-";
        if (CollectionUtils.isNotEmpty(windowAlarmEntities)) {
            List<BloodGlucoseEntity> firstTwoHoursEntities = filterByRange(startTimeMillis, startTimeMillis + hourMillis * 2, selectedDayAlarmEntities);
            beforeVal = CollectionUtils.isNotEmpty(firstTwoHoursEntities) ? String.valueOf(GlucoseFormatter.format(firstTwoHoursEntities.get(0).getGlucoseValue())) : "-.-";
            long lastDateTime = windowAlarmEntities.get(windowAlarmEntities.size() - 1).getProcessedTimeMill();
            // afterVal shows only when the window's last alarm reading reaches start + 2 h; with
            // an 18:00 start and a last reading at 19:30 it stays "-.-".
            afterVal = lastDateTime < startTimeMillis + hourMillis * 2 || !CollectionUtils.isNotEmpty(firstTwoHoursEntities) ? "-.-" : String.valueOf(GlucoseFormatter.format(firstTwoHoursEntities.get(firstTwoHoursEntities.size() - 1).getGlucoseValue()));
            List<BloodGlucoseEntity> firstFourHoursEntities = filterByRange(startTimeMillis, startTimeMillis + fourHoursMillis, selectedDayAlarmEntities);
            if (CollectionUtils.isNotEmpty(firstFourHoursEntities)) {
                Collections.sort(firstFourHoursEntities, new Comparator<BloodGlucoseEntity>() {
                    @Override
                    public int compare(BloodGlucoseEntity bloodGlucoseEntity, BloodGlucoseEntity t1) {
                        if (bloodGlucoseEntity.getGlucoseValue() > t1.getGlucoseValue()) {
                            return 1;
                        } else if (bloodGlucoseEntity.getGlucoseValue() == t1.getGlucoseValue()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                // After the ascending sort, index 0 is the minimum and the last index the maximum.
                minVal = String.valueOf(GlucoseFormatter.format(firstFourHoursEntities.get(0).getGlucoseValue()));
                maxVal = String.valueOf(GlucoseFormatter.format(firstFourHoursEntities.get(firstFourHoursEntities.size() - 1).getGlucoseValue()));
            }
        }
        List<String> datas = new ArrayList<>();
        datas.add(beforeVal);
        datas.add(afterVal);
        datas.add(minVal);
        datas.add(maxVal);
        motionStatsLiveData.setValue(datas);
    }

    public final void computeNightStats() {
        // The night window is dateKey 00:00:00 through 06:00:59 inclusive, taken only from
        // selectedDayEntities. With no readings the method publishes nothing, so the night count
        // and stats keep their old values.
        if (CollectionUtils.isEmpty(selectedDayEntities)) {
            return;
        }
        nightCountText.set(String.valueOf(sleepRecords.size()));
        String dateTimeMorning = dateKey + " 00:00:00";
        String dateTimeNight = dateKey + " 06:00:59";
        long nightStartMillis = DateUtils.toMillis(dateTimeMorning, "yyyy-MM-dd HH:mm:ss");
        long nightEndMillis = DateUtils.toMillis(dateTimeNight, "yyyy-MM-dd HH:mm:ss");
        List<BloodGlucoseEntity> nightEntities = new ArrayList<>();
        List<BloodGlucoseEntity> nightAlarmEntities = new ArrayList<>();
        for (int i = 0; i < selectedDayEntities.size(); i++) {
            BloodGlucoseEntity entity = selectedDayEntities.get(i);
            long processedMill = entity.getProcessedTimeMill();
            if (processedMill >= nightStartMillis && processedMill <= nightEndMillis) {
                int alarmStat = entity.getAlarmStatus();
                nightEntities.add(entity);
                if (alarmStat == 1 || alarmStat == 5 || alarmStat == 6) {
                    nightAlarmEntities.add(entity);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(nightEntities)) {
            groupCurves(CurveType.NIGHT_CURVE, 0, nightEntities);
        }
        if (CollectionUtils.isNotEmpty(nightAlarmEntities)) {
            // Fasting and sleep values are the first and last night alarm readings in list order,
            // read before the sort below reorders the list.
            String fastingVal = String.valueOf(GlucoseFormatter.format(nightAlarmEntities.get(0).getGlucoseValue()));
            String sleepVal = String.valueOf(GlucoseFormatter.format(nightAlarmEntities.get(nightAlarmEntities.size() - 1).getGlucoseValue()));
            float sum = 0f;
            for (int j = 0; j < nightAlarmEntities.size(); j++) {
                // The average sums the formatted values: 5.2, 5.6 and 6.1 give 16.9 / 3 = 5.63,
                // shown as "5.6".
                sum = sum + GlucoseFormatter.format(nightAlarmEntities.get(j).getGlucoseValue());
            }
            String avgText = String.format("%.1f", sum / nightAlarmEntities.size());
            Collections.sort(nightAlarmEntities, new Comparator<BloodGlucoseEntity>() {
                @Override
                public int compare(BloodGlucoseEntity bloodGlucoseEntity, BloodGlucoseEntity t1) {
                    if (bloodGlucoseEntity.getGlucoseValue() > t1.getGlucoseValue()) {
                        return 1;
                    } else if (bloodGlucoseEntity.getGlucoseValue() == t1.getGlucoseValue()) {
                        return 0;
                    }
                    return -1;
                }
            });
            // The minimum and its HH:mm time come from index 0 after the ascending sort;
            // Collections.sort is stable, so among equal values the earliest in list order wins.
            String minVal = String.valueOf(GlucoseFormatter.format(nightAlarmEntities.get(0).getGlucoseValue()));
            String minTime = TimeUtils.millis2String(nightAlarmEntities.get(0).getProcessedTimeMill(), "HH:mm");
            List<String> datas = new ArrayList<>();
            datas.add(fastingVal);
            datas.add(sleepVal);
            datas.add(avgText);
            datas.add(minVal);
            datas.add(minTime);
            nightStatsLiveData.setValue(datas);
        }
    }

    @Override
    public void onCreate() {
        initCalendar();
        // The unit string is read once, at creation.
        statusText.set(UserPreferences.getInstance().getUnit(UserManager.getUserId()));
    }

    @Override
    public void onResume() {
        // Target bounds are reread on every resume, so a change made while the screen was away
        // shows on return; bounds 3.9 and 10.0 produce "(3.9-10.0)".
        float lowLimit = GlucoseFormatter.format(UserManager.getTargetLow());
        float highLimit = GlucoseFormatter.format(UserManager.getTargetHigh());
        rangeText.set("(" + lowLimit + "-" + highLimit + ")");
    }

}
