/*
 * Computes glucose statistics in plain Java: spread measures over a series (standard deviation,
 * LAGE, MAGE) and the steps of an AGP, which snaps reading times to five-minute bins of the local
 * day, takes percentiles per bin and smooths each percentile curve. genAgp needs the timeCodes
 * that genTimecodeCorrectDatetime makes from a calcRemainder value, and agpFilter takes one of the
 * curves genAgp fills.
 */
package com.solvelin.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.GlucoseStats;

/**
 * Glucose variability and AGP (ambulatory glucose profile) calculations. Times are in seconds;
 * a day has 288 five-minute bins, numbered 0 to 287 from local midnight.
 */
public class JniUtils {
    /**
     * 300 seconds times 288 bins is 86400 seconds, one day.
     */
    public static final int BIN_SECONDS = 300;
    public static final int BINS = 288;

    /**
     * The standard deviation of the values, one decimal (see GlucoseStats).
     */
    public static float calcStd(float[] values) {
        return GlucoseStats.stdDev(values);
    }

    /**
     * LAGE, the largest amplitude of glycemic excursions: the highest value less the lowest; 0 for
     * no values.
     */
    public static float calcLage(float[] values) {
        // An empty array has no first value to start min and max from.
        if (values.length == 0) {
            return 0;
        }
        float min = values[0];
        float max = values[0];
        for (float value : values) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        return max - min;
    }

    /**
     * MAGE, the mean amplitude of glycemic excursions: the mean rise or fall between neighbouring
     * peaks and nadirs of the series, counting only those larger than one standard deviation; 0
     * when there is none.
     */
    public static float calcMage(float[] values, float std) {
        // turns collects the series' turning points: this first pass skips repeats and merges runs
        // in one direction, and a second pass averages the large steps between the turns.
        List<Float> turns = new ArrayList<>();
        for (float value : values) {
            int last = turns.size() - 1;
            // A repeated value neither turns nor extends a run, so it is skipped.
            if (last >= 0 && turns.get(last) == value) {
                continue;
            }
            // A value that goes on in the direction of the last step replaces the last turn.
            if (last >= 1 && (turns.get(last) - turns.get(last - 1)) * (value - turns.get(last)) > 0) {
                // Example: 5, 6, 8 gives turns [5, 8], since 8 continues the rise from 5 to 6; the
                // second value is always added, there being no direction yet.
                turns.set(last, value);
            } else {
                turns.add(value);
            }
        }
        float sum = 0;
        int count = 0;
        for (int i = 1; i < turns.size(); i++) {
            float amplitude = Math.abs(turns.get(i) - turns.get(i - 1));
            // Example with std 1.5: 5, 7, 6, 9, 4 turn at every value, with steps 2, 1, 3 and 5;
            // the 1 is dropped and the result is (2 + 3 + 5) / 3, about 3.33.
            if (amplitude > std) {
                sum += amplitude;
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    /**
     * The seconds by which the time lies past the last five-minute mark.
     */
    public static int calcRemainder(long seconds) {
        // Example: 1000 seconds gives 100.
        return (int) (seconds % BIN_SECONDS);
    }

    /**
     * Moves each time back by the remainder, so that bins start at the first reading's phase, and
     * gives its five-minute bin of the local day (timeCodes) and the local midnight of that day in
     * seconds (dates).
     */
    public static void genTimecodeCorrectDatetime(long[] seconds, int remainder, int[] timeCodes, long[] dates) {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < seconds.length; i++) {
            // Calendar uses the device's default time zone, so bins and midnights are local.
            calendar.setTimeInMillis((seconds[i] - remainder) * 1000L);
            // Example: a reading at local 08:07:30 with remainder 150 shifts to 08:05:00, second
            // 29100 of the day, so bin 97, and its date is the shifted time less 29100 seconds.
            int secondOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
            timeCodes[i] = secondOfDay / BIN_SECONDS;
            dates[i] = seconds[i] - remainder - secondOfDay;
        }
    }

    /**
     * The 10th, 25th, 50th, 75th and 90th percentiles of the values in each of the 288 bins,
     * interpolated linearly between the sorted values; NaN in a bin without values.
     */
    public static void genAgp(float[] values, int[] timeCodes, float[] p10, float[] p25, float[] p50, float[] p75, float[] p90) {
        List<List<Float>> bins = new ArrayList<>();
        for (int bin = 0; bin < BINS; bin++) {
            bins.add(new ArrayList<>());
        }
        for (int i = 0; i < values.length; i++) {
            // Each timeCode must lie from 0 to 287 or get throws, and the five output arrays need
            // at least 288 entries.
            bins.get(timeCodes[i]).add(values[i]);
        }
        for (int bin = 0; bin < BINS; bin++) {
            float[] sorted = new float[bins.get(bin).size()];
            for (int i = 0; i < sorted.length; i++) {
                sorted[i] = bins.get(bin).get(i);
            }
            Arrays.sort(sorted);
            p10[bin] = percentile(sorted, 0.10f);
            p25[bin] = percentile(sorted, 0.25f);
            p50[bin] = percentile(sorted, 0.50f);
            p75[bin] = percentile(sorted, 0.75f);
            p90[bin] = percentile(sorted, 0.90f);
        }
    }

    private static float percentile(float[] sorted, float fraction) {
        if (sorted.length == 0) {
            return Float.NaN;
        }
        // Example: sorted [4, 5, 7, 10] at 0.25 gives position 0.75, so 4 + 0.75 × (5 − 4) = 4.75;
        // with a single value, above is held at the last index and that value is returned for
        // every fraction.
        float position = fraction * (sorted.length - 1);
        int below = (int) position;
        int above = Math.min(below + 1, sorted.length - 1);
        return sorted[below] + (position - below) * (sorted[above] - sorted[below]);
    }

    /**
     * Smooths a day's curve: each bin becomes the mean of the bins within two of it, the day
     * wrapping round at midnight, leaving out empty (NaN) bins; NaN where all five are empty.
     */
    public static float[] agpFilter(float[] curve) {
        float[] smoothed = new float[curve.length];
        for (int bin = 0; bin < curve.length; bin++) {
            float sum = 0;
            int count = 0;
            for (int offset = -2; offset <= 2; offset++) {
                // Adding curve.length before the modulo keeps the index non-negative: bin 0 of 288
                // reads bins 286, 287, 0, 1 and 2.
                float value = curve[(bin + offset + curve.length) % curve.length];
                if (!Float.isNaN(value)) {
                    sum += value;
                    count++;
                }
            }
            smoothed[bin] = count == 0 ? Float.NaN : sum / count;
        }
        return smoothed;
    }
}
