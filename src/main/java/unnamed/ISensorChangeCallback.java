/*
 * Listener contract that sorts each reading by what the screen should do with it. It covers
 * waiting for data, warm-up progress and catch-up progress. Live values are split into first
 * display, change and refresh. Separate hooks handle the alarm check, sharing with other apps,
 * adding to the chart and index changes. An implementer handles each case in its own method
 * instead of inspecting the reading.
 */
package unnamed;

import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

/**
 * Told, on the main thread, what the sensor's readings mean for the screen: BleManager tells when
 * the link waits for data, SensorDataHelper what each stored reading is.
 */
public interface ISensorChangeCallback {

    void onWaitingForData();

    /**
     * A live reading that is not valid.
     */
    void onGlucoseWaiting(BloodGlucoseEntity entity);

    /**
     * @param progress minutes of the warm-up gone, of SensorDataHelper.WARM_UP_MINUTES
     */
    void onSensorInitializing(int progress);

    /**
     * Readings of the past are being caught up.
     *
     * @param max    minutes to catch up
     * @param detail the share done, in percent
     */
    void onDataSynchronizing(int max, int progress, String detail, BloodGlucoseEntity entity);

    /**
     * The first live value of a connection.
     */
    void onGlucoseDisplay(BloodGlucoseEntity entity);

    /**
     * A live value that differs from the one shown.
     */
    void onGlucoseChanged(BloodGlucoseEntity entity);

    /**
     * A live value equal to the one shown.
     */
    void onGlucoseRefreshed(BloodGlucoseEntity entity);

    /**
     * A live valid reading, to check against the alarm thresholds.
     */
    void onGlucoseAlarm(BloodGlucoseEntity entity);

    /**
     * A valid reading was stored, to share with other apps.
     */
    void onGlucoseSync(BloodGlucoseEntity entity);

    void onGlucoseIndexChanged(BloodGlucoseEntity entity);

    /**
     * A valid reading was stored, to add to the chart.
     */
    void onGlucoseAppended(BloodGlucoseEntity entity);
}
