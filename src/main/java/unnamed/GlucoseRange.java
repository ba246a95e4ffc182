/*
 * Classifies a value against the low and high bounds given at construction and returns the colour
 * pair of its band.
 */
package unnamed;

/**
 * The colours of a glucose value (mmol/L) against a target range: red below it, green in it
 * (ends included), orange above it; each a pair, light to full, for a gradient.
 */
public class GlucoseRange {
    private static final int[] LOW = {0xFFFFB3B3, 0xFFFF5050};
    private static final int[] IN_RANGE = {0xFFB2EDED, 0xFF00D5B8};
    private static final int[] HIGH = {0xFFFFE0B2, 0xFFFF9F1A};

    private final float low;
    private final float high;

    public GlucoseRange(float low, float high) {
        this.low = low;
        this.high = high;
    }

    public int[] getColors(float value) {
        // Returns a copy so callers cannot alter the shared constants. Ends count as in range:
        // with 3.9 to 10.0, a value of 10.0 is green. NaN fails both tests and also gets the
        // in-range pair.
        return (value < low ? LOW : value > high ? HIGH : IN_RANGE).clone();
    }
}
