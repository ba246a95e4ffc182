package unnamed;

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
        float low = UserManager.getTargetLow();
        float high = UserManager.getTargetHigh();
        int[] counts = new int[5];
        for (float value : values) {
            int range = value < VERY_LOW ? 0 : value < low ? 1 : value <= high ? 2 : value <= VERY_HIGH ? 3 : 4;
            counts[range]++;
        }
        for (int i = 0; i < counts.length; i++) {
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
        return sum / values.length;
    }

    /**
     * The standard deviation of the values, one decimal.
     */
    public static float stdDev(float[] values) {
        return NumberRounder.round((float) deviation(values), 1);
    }

    /**
     * The coefficient of variation in percent (standard deviation over mean), one decimal.
     */
    public static float cv(float[] values) {
        return NumberRounder.round((float) (deviation(values) / mean(values) * 100), 1);
    }

    private static double deviation(float[] values) {
        float mean = mean(values);
        double squares = 0;
        for (float value : values) {
            squares += (value - mean) * (value - mean);
        }
        return Math.sqrt(squares / values.length);
    }
}
