/*
 * A plain mutable holder pairing a start time with a list of readings. The setter stores the given
 * list itself, so later changes to that list show here.
 */
package unnamed;

import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.util.List;

/**
 * The readings around a meal or an exercise that starts at startTime.
 */
public class CurveData {
    private long startTime;
    private List<BloodGlucoseEntity> entities;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<BloodGlucoseEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<BloodGlucoseEntity> entities) {
        this.entities = entities;
    }
}
