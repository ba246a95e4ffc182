/*
 * Computations over arrays of glucose readings in mmol/L. computeTir and groupEvents also read the
 * user's target bounds from UserManager; the other methods depend only on their arguments. Where
 * times are passed, they are parallel arrays of seconds in time order. The spread measures are
 * built on mean and deviation.
 */
package unnamed;

import com.solvelin.common.entity.BloodGlucoseEntity.BgEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics of a series of glucose values (mmol/L), one reading a minute.
 */
public class GlucoseStats {
    /**
     * Below this a value is very low; above VERY_HIGH very high (mmol/L).
     */
    public static final float VERY_LOW = 3.0f;
    public static final float VERY_HIGH = 13.9f;
    /**
     * Seconds that one reading stands for.
     */
    private static final long SECONDS_PER_READING = 60;

    /**
     * Time in ranges: fills ratios (share of the values) and durations (seconds) for the five
     * ranges 0 very low (below 3.0), 1 low (below the user's target range), 2 in the target range
     * (ends included), 3 high (up to 13.9), 4 very high. No values leave both arrays at 0.
     */
    public static void computeTir(float[] values, float[] ratios, long[] durations) {
        // The bounds are read once per call, so every value is classed against the same range.
        float low = UserManager.getTargetLow();
        float high = UserManager.getTargetHigh();
        int[] counts = new int[5];
        for (float value : values) {
            // Tests run from low to high and the first true one wins. With a target of 3.9 to
            // 10.0: 3.0 goes to 1, 10.0 to 2, 13.9 to 3 and 14.0 to 4. NaN fails every test and
            // lands in 4.
            int range = value < VERY_LOW ? 0 : value < low ? 1 : value <= high ? 2 : value <= VERY_HIGH ? 3 : 4;
            counts[range]++;
        }
        for (int i = 0; i < counts.length; i++) {
            // Both output arrays need at least five slots. Example: 1,080 of 1,440 values in range
            // give a ratio of 0.75 and 64,800 seconds.
            ratios[i] = values.length == 0 ? 0 : (float) counts[i] / values.length;
            durations[i] = counts[i] * SECONDS_PER_READING;
        }
    }

    /**
     * The average; NaN for no values.
     */
    public static float mean(float[] values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        // An empty array gives 0/0 in float, which is NaN rather than an exception.
        return sum / values.length;
    }

    /**
     * The standard deviation of the values, one decimal.
     */
    public static float stdDev(float[] values) {
        // A population deviation (divided by n): values 2 and 4 give 1.0.
        return NumberRounder.round((float) deviation(values), 1);
    }

    /**
     * The coefficient of variation in percent (standard deviation over mean), one decimal.
     */
    public static float cv(float[] values) {
        // Example: 2 and 4 have deviation 1 and mean 3, giving 33.3. A mean of 0 divides by zero
        // and yields infinity or NaN.
        return NumberRounder.round((float) (deviation(values) / mean(values) * 100), 1);
    }

    /**
     * Splits the day's readings (in time order, times in seconds) into runs of consecutive readings
     * on one side of the target range: key 0 below it, 1 in it (ends included), 2 above it. A side
     * without a run has no key.
     */
    public static Map<Integer, List<BgEvent>> groupEvents(float[] values, long[] times) {
        Map<Integer, List<BgEvent>> events = new HashMap<>();
        float low = UserManager.getTargetLow();
        float high = UserManager.getTargetHigh();
        // start is the first index of the run being built.
        int start = 0;
        // end runs one past the last index, so the final run is closed on the last pass. An empty
        // array skips the loop and returns an empty map.
        for (int end = 1; end <= values.length; end++) {
            int side = side(values[start], low, high);
            // The run grows while the next reading is on the same side. At the array end or a side
            // change, the run from start to end - 1 is closed.
            if (end < values.length && side(values[end], low, high) == side) {
                continue;
            }
            // A run below range keeps its lowest value; any other run keeps its highest.
            float furthest = values[start];
            for (int i = start; i < end; i++) {
                furthest = side == 0 ? Math.min(furthest, values[i]) : Math.max(furthest, values[i]);
            }
            // Example with target 3.9 to 10.0: values 3.5, 3.2, 5.0, 11.0 at times 0, 60, 120, 180
            // give key 0 an event from 0 to 60 with 3.2, key 1 from 120 to 120 with 5.0, and key 2
            // from 180 to 180 with 11.0.
            events.computeIfAbsent(side, key -> new ArrayList<>()).add(new BgEvent(times[start], times[end - 1], furthest));
            start = end;
        }
        return events;
    }

    private static int side(float value, float low, float high) {
        // Same boundaries as computeTir's target test: a value equal to low or high is inside.
        return value < low ? 0 : value <= high ? 1 : 2;
    }

    /**
     * LBGI, the low blood glucose index (Kovatchev): the mean risk of the values (mmol/L) on the
     * low side, one decimal; 0 for no values.
     */
    public static float calcLowIndex(float[] values) {
        float risk = 0;
        for (float value : values) {
            // f is negative only when ln(value) raised to 1.026 is below 1.861. Example: 3.0 gives
            // f ≈ -1.363 and a risk of about 18.6, while 10.0 gives a positive f and no risk.
            double f = 1.794 * (Math.pow(Math.log(value), 1.026) - 1.861);
            risk += f < 0 ? 10 * f * f : 0;
        }
        // The risk is divided by the count of all values, not only the low ones, so in-range
        // readings pull the index down.
        return values.length == 0 ? 0 : NumberRounder.round(risk / values.length, 1);
    }

    /**
     * MODD, the mean of daily differences: the mean absolute difference between each reading and
     * the previous day's reading taken at the same time of day, give or take five minutes (both
     * series in time order, times in seconds); 0 when no reading has such a partner.
     */
    public static float calcModd(float[] values, long[] times, float[] previousValues, long[] previousTimes) {
        float sum = 0;
        int pairs = 0;
        // j only moves forward, so the previous day is walked once across all readings. This
        // relies on both series being sorted.
        int j = 0;
        // An empty previous series skips the loop and gives 0.
        for (int i = 0; i < values.length && previousTimes.length > 0; i++) {
            // 86,400 seconds is one day.
            long dayBefore = times[i] - 86400;
            // Moves on while the next earlier-day time is at least as close to the target,
            // stopping at the nearest one.
            while (j + 1 < previousTimes.length && Math.abs(previousTimes[j + 1] - dayBefore) <= Math.abs(previousTimes[j] - dayBefore)) {
                j++;
            }
            // Pairs within 300 seconds only. A reading at 90,000 targets 3,600: a partner at 3,840
            // (240 off) counts, one at 4,000 (400 off) does not.
            if (Math.abs(previousTimes[j] - dayBefore) <= 300) {
                sum += Math.abs(values[i] - previousValues[j]);
                pairs++;
            }
        }
        // Example: differences of 0.5 and 1.5 over two pairs give 1.0.
        return pairs == 0 ? 0 : sum / pairs;
    }

    /**
     * Divides by n. An empty array gives NaN, carried over from mean.
     */
    private static double deviation(float[] values) {
        float mean = mean(values);
        double squares = 0;
        for (float value : values) {
            squares += (value - mean) * (value - mean);
        }
        return Math.sqrt(squares / values.length);
    }
}
