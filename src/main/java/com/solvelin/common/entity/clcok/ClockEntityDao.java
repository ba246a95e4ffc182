package com.solvelin.common.entity.clcok;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room data access for ClockEntity rows. findAllClock filters on the userId column.
 */
public interface ClockEntityDao {

    /**
     * insert the clock entity, replacing any existing row that conflicts with it
     * @param entity
     */
    public Completable insert(ClockEntity entity);

    /**
     * search all clocks of the given user
     */
    public Single<List<ClockEntity>> findAllClock(String userId);


}
