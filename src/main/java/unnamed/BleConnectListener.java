/*
 * Receives the stages of a sensor connection attempt; only onBleConnectChanged has a default body,
 * so implementers may leave it out.
 */
package unnamed;

/**
 * Told by BleManager, on the main thread, how a connect to the sensor goes.
 */
public interface BleConnectListener {

    void onConnecting();

    void onConnected();

    /**
     * @param isOpenSuccess whether Bluetooth was on, so the failure lay with the sensor
     */
    void onConnectFailed(boolean isOpenSuccess);

    /**
     * Follows each onConnected and onConnectFailed with the link's new state.
     */
    default void onBleConnectChanged(boolean connected) {
    }
}
