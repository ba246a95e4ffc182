/*
 * Loads blood glucose records through PersonalCenterModel and turns them into low or high alarm
 * groups keyed by day. onCreate must run first, since it reads the two thresholds the filter
 * compares against. loadRecords shows a loading toast and hands the fetched list to groupRecords.
 * groupRecords filters and groups the records on an IO thread, then, back on the main thread,
 * signals a refresh and publishes the day-keyed map, newest day first, through
 * groupedRecordsLiveData.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import unnamed.CollectionUtils;
import unnamed.ObservableValue;
import unnamed.PersonalCenterModel;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;

import static com.solvelin.base.BaseApplication.getApp;

public class BloodGlucoseAlarmRecordViewModel extends BaseViewModel<PersonalCenterModel> {
    /**
     * Latest grouping result; set to null when no record passes the filter for the requested type.
     */
    public ObservableValue<Map<String, List<BloodGlucoseEntity>>> groupedRecordsLiveData = new ObservableValue<>();
    public List<Map<String, List<BloodGlucoseEntity>>> recordGroups = new ArrayList<>();
    /**
     * Copied from UserManager in onCreate; a value of 0 turns off the matching filter, so no
     * record is kept for that type.
     */
    public float lowThreshold;
    public float highThreshold;

    public BloodGlucoseAlarmRecordViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        highThreshold = UserManager.getHighThreshold();
        lowThreshold = UserManager.getLowThreshold();
    }

    @Override
    public PersonalCenterModel createModel() {
        return new PersonalCenterModel(this);
    }

    /**
     * recordType 1 selects low alarms and 2 selects high alarms; any other value keeps no record,
     * so the published result is null.
     */
    public void loadRecords(final int recordType) {
        postToast(getApp().getString(PersonalCenterStringIds.common_loading));
        model.fetchRecords(records -> groupRecords(recordType, records));
    }

    private void groupRecords(final int recordType, final List<BloodGlucoseEntity> records) {
        // An empty list only ends the refresh, and groupedRecordsLiveData keeps its previous
        // value.
        if (CollectionUtils.isEmpty(records)) {
            sendRefresh();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Map<String, List<BloodGlucoseEntity>>>() {
            @Override
            public Map<String, List<BloodGlucoseEntity>> doInBackground() throws Throwable {
                recordGroups.clear();
                // Reverses the caller's list in place; the final TreeMap reorders the day keys
                // anyway.
                Collections.reverse(records);
                Set<String> dates = new LinkedHashSet<>();
                for (BloodGlucoseEntity record : records) {
                    dates.add(TimeUtils.millis2String(record.getProcessedTimeMill(), "yyyy/MM/dd"));
                }
                Map<String, List<BloodGlucoseEntity>> recordMap = new HashMap<>();

                // Every record is rescanned for each day, so the work grows with days times
                // records; only records whose formatted day equals the key join its list.
                for (String date : dates) {
                    List<BloodGlucoseEntity> items = new ArrayList<>();
                    for (final BloodGlucoseEntity record : records) {
                        String dateKey = TimeUtils.millis2String(record.getProcessedTimeMill(), "yyyy/MM/dd");
                        float bloodGlucoseValue = record.getGlucoseValue();
                        int alarmStatus = record.getAlarmStatus();

                        if (date.equals(dateKey)) {


                            // 根据需求过滤出需要的数据
                            // LOW
                            if (recordType == 1) {
                                // Kept only when below a non-zero low threshold with alarm status
                                // 1, 5 or 6; lower readings are clamped on the record itself, e.g.
                                // 1.8 with a threshold of 3.9 is kept and stored as 2.2.
                                if (lowThreshold != 0 && bloodGlucoseValue < lowThreshold) {
                                    if (alarmStatus == 1 || alarmStatus == 5
                                            || alarmStatus == 6
                                    ) {
                                        if (bloodGlucoseValue < 2.2f) {
                                            record.setGlucoseValue(2.2f);
                                        }
                                        items.add(record);
                                    }
                                }
                            }

                            // HIGH
                            if (recordType == 2) {
                                // Mirror of the low branch: above the high threshold with status
                                // 1, 5 or 6, and clamped to at most 25, so a 27.3 reading becomes
                                // 25.
                                if (highThreshold != 0 && bloodGlucoseValue > highThreshold) {
                                    if (alarmStatus == 1 || alarmStatus == 5
                                            || alarmStatus == 6
                                    ) {
                                        if (bloodGlucoseValue > 25f) {
                                            record.setGlucoseValue(25f);
                                        }
                                        items.add(record);
                                    }
                                }
                            }
                        }
                    }
                    // Days with no matching record get no key, so the map can end up empty.
                    if (CollectionUtils.isNotEmpty(items)) {
                        recordMap.put(date, items);
                    }
                }
                return sortGroupsDescending(recordMap);
            }

            @Override
            public void onSuccess(Map<String, List<BloodGlucoseEntity>> result) {
                sendRefresh();
                groupedRecordsLiveData.setValue(result);
            }
        });
    }

    /**
     * Returns null for a null or empty map. Otherwise it returns a TreeMap copy sorted by
     * ReverseOrderComparator; zero-padded yyyy/MM/dd keys compare as strings in calendar order, so
     * the newest day comes first.
     */
    public Map<String, List<BloodGlucoseEntity>> sortGroupsDescending(Map<String, List<BloodGlucoseEntity>> originalMap) {
        if (originalMap == null || originalMap.isEmpty()) {
            return null;
        }

        Map<String, List<BloodGlucoseEntity>> sortedMap = new TreeMap<>(new ReverseOrderComparator());
        sortedMap.putAll(originalMap);
        return sortedMap;
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing view model.
     */
    public class ReverseOrderComparator implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            return s2.compareTo(s1); // 实现字符串的降序
        }
    }
}
