/*
 * Re-exports two dimension resource ids from R under their R names.
 */
package unnamed;

public class DimenIds {
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_30 = R.dimen.dp_30;
}
