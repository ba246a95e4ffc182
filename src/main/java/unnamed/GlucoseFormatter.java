/*
 * Converts between mmol/L and mg/dL with the factor 18.016 and rounds through NumberRounder. The
 * one-argument format picks the unit from the logged-in user's stored preference.
 */
package unnamed;

/**
 * Glucose values are kept in mmol/L; these give them in the user's unit, one decimal.
 */
public class GlucoseFormatter {
    /**
     * mg/dL per mmol/L
     */
    public static final float MG_DL_PER_MMOL_L = 18.016f;

    /**
     * The value in the logged-in user's unit.
     */
    public static float format(float mmolL) {
        // Any stored unit other than MMOL_L, including none, is treated as mg/dL.
        return format(mmolL, UserPreferences.MMOL_L.equals(UserPreferences.getInstance().getUnit(UserManager.getUserId())));
    }

    public static float format(float mmolL, boolean isMmol) {
        return isMmol ? NumberRounder.round(mmolL, 1) : toMgDl(mmolL);
    }

    public static float toMgDl(float mmolL) {
        // Example: 5.5 mmol/L × 18.016 = 99.088, which rounds to 99.1.
        return NumberRounder.round(mmolL * MG_DL_PER_MMOL_L, 1);
    }

    public static float toMmolL(float mgDl) {
        return NumberRounder.round(mgDl / MG_DL_PER_MMOL_L, 1);
    }
}
