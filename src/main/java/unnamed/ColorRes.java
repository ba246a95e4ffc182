/*
 * Re-exports two colour resource ids from R under their R names.
 */
package unnamed;

public class ColorRes {
    public static final int color_00D5B8 = R.color.color_00D5B8;
    public static final int color_cccccc = R.color.color_cccccc;
}
