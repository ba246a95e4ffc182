/*
 * Gives read access to one server page of life events, each with a name, the entered detail and a
 * start time.
 */
package com.solvelin.common.entity.personalcenter;

import java.util.List;

/**
 * One page of the life events the user recorded, newest first, as the server lists them.
 */
public class LifeEventEntity {
    private List<RecordsDTO> records;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * A recorded event: its name (diet, motion ...), what was entered, and its start time in
     * milliseconds.
     */
    public static class RecordsDTO {
        private String name;
        private String eventDetail;
        /**
         * A long in milliseconds, unlike the device records, which carry their start time as text.
         */
        private long actionStartTime;

        public String getName() {
            return name;
        }

        public String getEventDetail() {
            return eventDetail;
        }

        public long getActionStartTime() {
            return actionStartTime;
        }
    }
}
