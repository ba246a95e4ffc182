package com.solvelin.common.entity.clcok;

import java.util.List;

import unnamed.a42;
import unnamed.jn;

/**
 * Room data access for ClockEntity rows. findAllClock filters on the userId column.
 */
public interface ClockEntityDao {

    /**
     * insert the clock entity, replacing any existing row that conflicts with it
     * @param entity
     */
    public jn insert(ClockEntity entity);

    /**
     * search all clocks of the given user
     */
    public a42<List<ClockEntity>> findAllClock(String userId);


}
