/*
 * Maps each kind of life event to a fixed type number and the record's name.
 */
package com.solvelin.common.entity.actionRecord;

/**
 * The kinds of life event, with the type number stored in ActionRecordEntity.type and sent to the
 * server, and the record's name.
 */
public enum ActionRecordEnum {
    /**
     * Type numbers start at 1, so a stored type of 0 belongs to no kind.
     */
    FOOD(1, "Diet"),
    SPORTS(2, "Motion"),
    MEDICATIONS(3, "Medication"),
    INSULIN(4, "Insulin"),
    FINGER_BLOOD(5, "Finger blood"),
    SLEEP(6, "Sleep"),
    PHYSICAL_STATE(7, "Health status");

    private final int type;
    private final String name;

    ActionRecordEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
