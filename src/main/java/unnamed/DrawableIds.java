/*
 * Re-exports two drawable resource ids from R under their R names.
 */
package unnamed;

public class DrawableIds {
    public static final int bg_radius22_00d5b8_solid = R.drawable.bg_radius22_00d5b8_solid;
    public static final int bg_radius22_99eee3_solid = R.drawable.bg_radius22_99eee3_solid;
}
