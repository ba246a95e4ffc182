/*
 * Unpacks a two-element array into a GlucoseRange.
 */
package unnamed;

/**
 * Builds the glucose range of a target range.
 */
public class GlucoseRangeFactory {

    /**
     * @param targetRange low and high end in mmol/L, as UserManager.getTargetRange gives them
     */
    public static GlucoseRange create(float[] targetRange) {
        // Only the first two elements are read; a shorter array throws.
        return new GlucoseRange(targetRange[0], targetRange[1]);
    }
}
