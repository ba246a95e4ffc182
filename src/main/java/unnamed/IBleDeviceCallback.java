/*
 * Listener contract for the sensor link: one call per state change between connecting, connected
 * and disconnected, plus one per reading received.
 */
package unnamed;

import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

/**
 * Told by BleManager, on the main thread, how the link to the sensor goes and of each reading it
 * sends.
 */
public interface IBleDeviceCallback {

    void onConnecting();

    void onConnected();

    /**
     * The link is down, or could not be made.
     *
     * @param expired whether the sensor has passed its life limit
     */
    void onDisconnected(boolean expired);

    void onGlucoseReceived(BloodGlucoseEntity entity);
}
