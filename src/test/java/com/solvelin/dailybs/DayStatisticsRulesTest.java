/*
 * Feeds GlucoseStats small parallel arrays, where index i of the value and time arrays is one
 * reading, and checks what its static methods return. The last test fills DailyBsViewModel's lists
 * for the selected day, calls updateDietStats with the meal time and reads what it posts to
 * dietStatsLiveData.
 */
package com.solvelin.dailybs;

import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.common.entity.BloodGlucoseEntity.BgEvent;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.dailybs.viewmodel.DailyBsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import unnamed.GlucoseStats;

import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.reading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The rules of the day's statistics: runs on each side of the target range (3.9 to 10.0, ends in
 * range), LBGI on the low side only, MODD over readings a day apart, and a meal's figures only
 * where the readings reach.
 */
@RunWith(RobolectricTestRunner.class)
public class DayStatisticsRulesTest {

    /** Each run as "first-last:furthest value". */
    private static String runs(List<BgEvent> events) {
        // Trimming drops the space left after the last run, and an empty list gives an empty
        // string.
        StringBuilder runs = new StringBuilder();
        for (BgEvent event : events) {
            runs.append(event.getStartTime()).append('-').append(event.getEndTime()).append(':').append(event.getValue()).append(' ');
        }
        return runs.toString().trim();
    }

    @Test
    public void eventsAreRunsOfReadingsOnOneSideOfTheTargetRange() {
        freshStart();
        float[] values = {5.0f, 3.8f, 3.0f, 3.9f, 10.0f, 10.1f, 12.0f, 6.0f};
        long[] times = {0, 60, 120, 180, 240, 300, 360, 420};

        Map<Integer, List<BgEvent>> events = GlucoseStats.groupEvents(values, times);

        // 3.8 is below 3.9, so the low run spans 60 to 120 and reports 3.0. 3.9 and 10.0 both
        // count as in range, so they make one run from 180 to 240 instead of splitting in two.
        assertEquals("60-120:3.0", runs(events.get(0)));
        assertEquals("0-0:5.0 180-240:10.0 420-420:6.0", runs(events.get(1)));
        assertEquals("300-360:12.0", runs(events.get(2)));
        // A side with no readings gets no key at all rather than an empty list, and empty input
        // gives an empty map.
        assertFalse(GlucoseStats.groupEvents(new float[]{5f, 6f}, new long[]{0, 60}).containsKey(0));
        assertEquals(0, GlucoseStats.groupEvents(new float[0], new long[0]).size());
    }

    @Test
    public void lbgiCountsOnlyTheRiskOfLowValues() {
        assertEquals(18.6f, GlucoseStats.calcLowIndex(new float[]{3.0f}), 0);
        // 8 and 12 add nothing but still count in the mean: 18.6 for the one low reading, divided
        // by three readings, gives 6.2. Delta 0 asks for the exact float.
        assertEquals(6.2f, GlucoseStats.calcLowIndex(new float[]{3.0f, 8.0f, 12.0f}), 0);
        assertEquals(0f, GlucoseStats.calcLowIndex(new float[]{7.0f, 15.0f}), 0);
        assertEquals(0f, GlucoseStats.calcLowIndex(new float[0]), 0);
    }

    @Test
    public void moddPairsEachReadingWithTheOneADayBeforeWithinFiveMinutes() {
        float[] values = {5f, 7f, 9f};
        long[] times = {86400, 87000, 87600};

        // 86400 pairs with yesterday's 0, a difference of 1. 87000 looks for 600 and finds 890,
        // 290 seconds off and within five minutes, another 1. 87600 looks for 1200, and 890 is 310
        // seconds off, so it is left out. The mean of 1 and 1 is 1.
        assertEquals(1f, GlucoseStats.calcModd(values, times, new float[]{6f, 6f}, new long[]{0, 890}), 0.001f);
        // 2000 is more than five minutes from 0, 600 and 1200, so nothing pairs and the result is
        // 0, as with no earlier readings.
        assertEquals(0f, GlucoseStats.calcModd(values, times, new float[]{6f}, new long[]{2000}), 0);
        assertEquals(0f, GlucoseStats.calcModd(values, times, new float[0], new long[0]), 0);
    }

    @Test
    public void aMealShowsTheFiguresItsReadingsReach() {
        freshStart();
        DailyBsViewModel viewModel = new DailyBsViewModel(RuntimeEnvironment.getApplication());
        long meal = 1_700_000_000_000L;
        float[] values = {6f, 7f, 9f, 11f, 8f};
        for (int i = 0; i < values.length; i++) {
            // Readings come half an hour apart, starting half an hour before the meal: 6 before
            // it, 7 at the meal, 11 an hour after and 8 ninety minutes after.
            BloodGlucoseEntity reading = reading("SN-1", meal + (i - 1) * 1800000L, values[i], 1);
            viewModel.selectedDayEntities.add(reading);
            viewModel.selectedDayAlarmEntities.add(reading);
        }

        viewModel.updateDietStats(meal);

        // The expected peak time is formatted in the machine's default time zone rather than
        // written out, so the expectation follows the zone the test runs in.
        String peakTime = TimeUtils.millis2String(meal + 3600000L, "HH:mm");
        // The peak is 11, one hour after the meal. The last reading is ninety minutes after it,
        // and the third figure shows -.- instead of a number.
        assertEquals("[7.0, 11.0, -.-, 11.0, " + peakTime + "]", viewModel.dietStatsLiveData.getValue().toString());
    }
}
