/*
 * The Room database for clocks, devices, glucose readings and action records. getInstance builds
 * it lazily, and the four abstract dao getters are how the rest of the app reaches each table.
 * Table names follow the entity class names, which BleUtils' raw delete on BloodGlucoseEntity
 * relies on.
 */
package com.solvelin.common.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntityDao;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceEntityDao;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEntityDao;
import com.solvelin.common.entity.clcok.ClockEntity;
import com.solvelin.common.entity.clcok.ClockEntityDao;

/**
 * The app's Room database. Its tables are created by the hand-written AppDatabase_Impl: a new
 * entity adds its CREATE TABLE and table name there, a dao getter here and there, and raises
 * VERSION.
 */
@Database(entities = {ClockEntity.class, DeviceEntity.class, BloodGlucoseEntity.class, ActionRecordEntity.class}, version = AppDatabase.VERSION, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Room compares this with the version stored in the file. Because of the destructive fallback,
    // any mismatch wipes all data, readings and devices included.
    public static final int VERSION = 2;

    // The database file's name inside the app's databases directory.
    private static final String NAME = "solvelin.db";

    // The current instance. It is swapped only under getInstance's lock.
    private static AppDatabase instance;

    /**
     * The application the instance was built on.
     */
    private static Context instanceContext;

    /**
     * Built once per application: a new application (each Robolectric test has one) closes the old
     * instance and gets a new one. A change of VERSION drops the old tables instead of migrating them.
     */
    public static synchronized AppDatabase getInstance() {
        Context context = Utils.getApp();
        // The application is compared by identity with the one Utils returns. The old instance is
        // closed before it is replaced, so two never hold the file at once.
        if (instance == null || instanceContext != context) {
            if (instance != null) {
                instance.close();
            }
            // build() does not open the file. The file is opened, and created or wiped, on first
            // use.
            instance = Room.databaseBuilder(context, AppDatabase.class, NAME)
                    .fallbackToDestructiveMigration()
                    .build();
            // The application is recorded only after the build succeeds, so a failed build is
            // retried on the next call.
            instanceContext = context;
        }
        return instance;
    }

    public abstract ClockEntityDao clockDao();

    public abstract DeviceEntityDao deviceDao();

    public abstract BloodGlucoseEntityDao bloodGlucoseDao();

    public abstract ActionRecordEntityDao actionRecordDao();
}
