/*
 * Re-exports five drawable resource ids from R under their R names, so other code can refer to
 * these login shapes as constants.
 */
package unnamed;

public class DrawableRes {
    public static final int login_radius22_00c3c2_solid_shape = R.drawable.login_radius22_00c3c2_solid_shape;
    public static final int login_radius22_00c3c2_stroke_shape = R.drawable.login_radius22_00c3c2_stroke_shape;
    public static final int login_radius22_b2eded_solid_shape = R.drawable.login_radius22_b2eded_solid_shape;
    public static final int login_radius22_cccccc_stroke_shape = R.drawable.login_radius22_cccccc_stroke_shape;
    public static final int login_radius22_ff5050_stroke_shape = R.drawable.login_radius22_ff5050_stroke_shape;
}
