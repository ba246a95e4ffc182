/*
 * Calls JniUtils directly. calcRemainder and genTimecodeCorrectDatetime turn reading times in
 * seconds into bin numbers and day starts, genAgp turns values and bin numbers into five
 * percentile curves of 288 bins, and agpFilter smooths one curve.
 */
package com.solvelin.dailytrendchart;

import com.solvelin.common.utils.JniUtils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The AGP rules: readings fall into the five-minute bins of the day, counted from the first
 * reading's phase; each bin's percentiles interpolate between its sorted values; the curves are
 * smoothed over neighbouring bins.
 */
public class AgpRulesTest {

    @Test
    public void percentilesInterpolateBetweenTheSortedReadingsOfEachFiveMinutesOfTheDay() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 4, 0, 0, 0);
        // Calendar.set leaves the current milliseconds in place; integer division by 1000 drops
        // them, so midnight is in whole seconds.
        long midnight = day.getTimeInMillis() / 1000;
        long start = midnight + 120;
        long[] seconds = {start, start + 60, start + 180, start + 240, start + 300, start + 86400};
        float[] values = {4, 8, 6, 10, 5, 2};
        int[] timeCodes = new int[seconds.length];
        long[] dates = new long[seconds.length];

        int remainder = JniUtils.calcRemainder(start);
        JniUtils.genTimecodeCorrectDatetime(seconds, remainder, timeCodes, dates);
        assertEquals(120, remainder);
        // Bins begin 120 seconds into each five minutes. So start + 180, at midnight + 300, still
        // falls in bin 0, and start + 300 opens bin 1. The reading a day later lands in bin 0
        // again, with its own day start.
        assertArrayEquals(new int[]{0, 0, 0, 0, 1, 0}, timeCodes);
        assertEquals(midnight, dates[0]);
        assertEquals(midnight + 86400, dates[5]);

        float[][] p = new float[5][288];
        // Five sorted values put percentile p at position 4p. The 10th, at 0.4, gives 2 + 0.4 × 2
        // = 2.8; the 90th, at 3.6, gives 8 + 0.6 × 2 = 9.2; the quartiles and the median fall
        // exactly on 4, 6 and 8.
        JniUtils.genAgp(values, timeCodes, p[0], p[1], p[2], p[3], p[4]);
        // Bin 0 holds 2, 4, 6, 8 and 10.
        assertArrayEquals(new float[]{2.8f, 4f, 6f, 8f, 9.2f}, new float[]{p[0][0], p[1][0], p[2][0], p[3][0], p[4][0]}, 0.001f);
        // Bin 1 holds only 5, so every percentile is 5; bin 2 holds nothing and stays NaN.
        assertEquals(5f, p[0][1], 0);
        assertEquals(5f, p[4][1], 0);
        assertTrue(Float.isNaN(p[2][2]));
    }

    @Test
    public void theFilterAveragesTheTwoBinsEachSideAcrossMidnightLeavingOutEmptyBins() {
        float[] curve = new float[288];
        java.util.Arrays.fill(curve, Float.NaN);
        curve[0] = 4;
        curve[2] = 6;
        curve[287] = 8;

        float[] smoothed = JniUtils.agpFilter(curve);

        // Bin 0 averages bins 286 to 2, of which only 8, 4 and 6 are set, giving 6. Bin 285
        // reaches 287 and sees only 8. Bin 2 sees 4 and 6, giving 5. A bin with no set neighbours
        // stays NaN.
        assertEquals(6f, smoothed[0], 0.001f);
        assertEquals(8f, smoothed[285], 0.001f);
        assertEquals(5f, smoothed[2], 0.001f);
        assertTrue(Float.isNaN(smoothed[100]));
    }
}
