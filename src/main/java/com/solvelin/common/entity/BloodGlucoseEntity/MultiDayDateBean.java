/*
 * Mutable holder for one day of the multi-day chart, with no logic of its own. Its fields stay at
 * 0, null and false until set.
 */
package com.solvelin.common.entity.BloodGlucoseEntity;

/**
 * One day of the multi-day chart: its bounds, its "yyyy-MM-dd" date, the colour of its curve, and
 * whether its curve and figures are shown.
 */
public class MultiDayDateBean {
    private long startMills;
    private long endMills;
    private String date;
    /**
     * Held as a plain int; nothing here fixes its format.
     */
    private int bgColor;
    /**
     * Starts false, so a new day is not selected until setSelect(true) is called.
     */
    private boolean select;

    public long getStartMills() {
        return startMills;
    }

    public void setStartMills(long startMills) {
        this.startMills = startMills;
    }

    public long getEndMills() {
        return endMills;
    }

    public void setEndMills(long endMills) {
        this.endMills = endMills;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
