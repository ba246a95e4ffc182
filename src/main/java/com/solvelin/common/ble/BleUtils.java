/*
 * A lazily created singleton that deletes cached sensor readings through the database's writable
 * SQLite handle rather than a DAO.
 */
package com.solvelin.common.ble;

import com.solvelin.common.database.AppDatabase;

import unnamed.UserManager;

/**
 * 传感器数据缓存的工具
 */
public class BleUtils {
    private static BleUtils instance;

    public static synchronized BleUtils getInstance() {
        if (instance == null) {
            instance = new BleUtils();
        }
        return instance;
    }

    /**
     * Deletes the readings of this sensor that the phone keeps for the logged-in user, so that they
     * are read from the sensor again.
     *
     * @param bleName the sensor's device name, as the readings carry it
     */
    public void clearDeviceCache(String bleName) {
        // The delete runs at once on the calling thread. It matches the current user id and the
        // given sensor name, the same two values that BleManager.onReading tags each entity with.
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase().delete("BloodGlucoseEntity",
                "userId = ? AND bleName = ?", new Object[]{UserManager.getUserId(), bleName});
    }
}
