package com.solvelin.common.entity.actionRecord;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room data access for ActionRecordEntity rows; lists come in start-time order. The calls run
 * when their Completable or Single is subscribed.
 */
public interface ActionRecordEntityDao {

    /**
     * insert the record, replacing the row with the same id; a new row's id is written back into
     * the entity, so a later insert of it replaces the row
     */
    public Completable insert(ActionRecordEntity entity);

    /**
     * delete the row with the record's id
     */
    public Completable delete(ActionRecordEntity entity);

    /**
     * the user's records that start between start and end (inclusive, milliseconds)
     */
    public Single<List<ActionRecordEntity>> queryActionRecords(String userId, long start, long end);

    /**
     * the user's records of one type that start between start and end
     */
    public Single<List<ActionRecordEntity>> queryActionRecords(String userId, long start, long end, int type);
}
