/*
 * Immutable holder for one glucose event: the constructor sets its values once and the getters
 * only read them back.
 */
package com.solvelin.common.entity.BloodGlucoseEntity;

/**
 * A run of consecutive readings on one side of the target range (below, in or above it): the
 * times of its first and last reading in seconds, and its value furthest from the range (mmol/L).
 */
public class BgEvent {
    private final long startTime;
    private final long endTime;
    private final float value;

    /**
     * Stores the three values as given, without checking their order or range.
     */
    public BgEvent(long startTime, long endTime, float value) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.value = value;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getValue() {
        return value;
    }
}
