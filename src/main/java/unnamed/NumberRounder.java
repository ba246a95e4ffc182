/*
 * Scales through BigDecimal, so the rounding sees the printed decimal value.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds to a number of decimals, halves away from zero.
 */
public class NumberRounder {

    /**
     * NaN and the infinities come back unchanged.
     */
    public static float round(float value, int digits) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        // Float.toString gives "2.345" for 2.345f, so two digits round it to 2.35, and -2.345f to
        // -2.35.
        return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).floatValue();
    }
}
