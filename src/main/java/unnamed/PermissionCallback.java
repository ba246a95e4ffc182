/*
 * Its single method takes no arguments, and a refusal is not reported through it.
 */
package unnamed;

/**
 * Told when the user has granted the Bluetooth permissions that PermissionHelper asked for.
 */
public interface PermissionCallback {

    void onGranted();
}
