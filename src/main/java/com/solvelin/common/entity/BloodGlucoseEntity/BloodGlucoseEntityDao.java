package com.solvelin.common.entity.BloodGlucoseEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * Room data access for BloodGlucoseEntity rows. Valid readings have alarmStatus 1, 5 or 6; lists
 * come in time order. insert blocks; the queries run when their Single is subscribed (see
 * DbTaskHelper).
 */
public interface BloodGlucoseEntityDao {

    /**
     * insert the readings, replacing the rows with the same id; an id of 0 adds a new row
     */
    public void insert(List<BloodGlucoseEntity> entities);

    /**
     * every reading of the user's sensor taken between start and end (inclusive, milliseconds)
     */
    public Single<List<BloodGlucoseEntity>> getPeriodBloodGlucose(String userId, String bleName, long start, long end);

    /**
     * the valid readings of the user's sensor from the given index on
     */
    public Single<List<BloodGlucoseEntity>> getValidBloodGlucose(String userId, String bleName, int offset);

    /**
     * all valid readings of the user's sensor
     */
    public Single<List<BloodGlucoseEntity>> getAllValidBloodGlucose(String userId, String bleName);
}
