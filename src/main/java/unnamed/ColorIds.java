/*
 * Re-exports two colour resource ids from R under their R names.
 */
package unnamed;

public class ColorIds {
    public static final int color_00D5B8 = R.color.color_00D5B8;
    public static final int color_F3F3F3 = R.color.color_F3F3F3;
}
