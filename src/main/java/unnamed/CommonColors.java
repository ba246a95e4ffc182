/*
 * Re-exports the white colour resource id from R under its R name.
 */
package unnamed;

public class CommonColors {
    public static final int white = R.color.white;
}
