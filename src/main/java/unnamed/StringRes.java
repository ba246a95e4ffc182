/*
 * Re-exports four string ids under the scan screens' class; each is read from StringResourceIds
 * rather than from R.
 */
package unnamed;

/**
 * The scan screens' name for string ids; StringResourceIds holds them.
 */
public class StringRes {
    public static final int common_input_connect_code = StringResourceIds.common_input_connect_code;
    public static final int common_know = StringResourceIds.common_know;
    public static final int common_warmTime = StringResourceIds.common_warmTime;
    public static final int permission_camera = StringResourceIds.permission_camera;
}
