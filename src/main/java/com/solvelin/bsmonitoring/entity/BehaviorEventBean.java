/*
 * A mutable bean for one behaviour cell. position indexes BsMonitoringFragment's route table on
 * click, and behavior is the cell's text.
 */
package com.solvelin.bsmonitoring.entity;

/**
 * One entry of the monitoring tab's behaviour grid: its place and the record kind it opens.
 */
public class BehaviorEventBean {
    private int position;
    private String behavior;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }
}
