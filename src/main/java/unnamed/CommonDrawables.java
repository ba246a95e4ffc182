/*
 * Re-exports one drawable resource id from R under its R name.
 */
package unnamed;

public class CommonDrawables {
    public static final int common_bg_tip = R.drawable.common_bg_tip;
}
