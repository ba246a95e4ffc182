/*
 * Plain holder that the multi-day view model fills and the multi-day page reads to format its
 * interpretation text. Every field except time is a string already formatted for display, so the
 * page inserts them without further conversion.
 */
package com.solvelin.dailytrendchart.entity;

/**
 * The multi-day chart's summary: the hours of the selected days, and the days with the highest
 * and the lowest time in range, with that share and its duration.
 */
public class ChartInterpretationEntity {
    /**
     * The page passes this and the six strings below to getString in declaration order, so the
     * placeholders of dailytrendchart_interpretation must follow that same order.
     */
    private int time;
    /**
     * Stays null until the view model fills it. MultiDayStackFragment treats a null value as no
     * summary and clears the interpretation text.
     */
    private String maxTirDate;
    private String maxTirPercent;
    private String maxTirTime;
    private String minTirDate;
    private String minTirPercent;
    private String minTirTime;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getMaxTirDate() {
        return maxTirDate;
    }

    public void setMaxTirDate(String maxTirDate) {
        this.maxTirDate = maxTirDate;
    }

    public String getMaxTirPercent() {
        return maxTirPercent;
    }

    public void setMaxTirPercent(String maxTirPercent) {
        this.maxTirPercent = maxTirPercent;
    }

    public String getMaxTirTime() {
        return maxTirTime;
    }

    public void setMaxTirTime(String maxTirTime) {
        this.maxTirTime = maxTirTime;
    }

    public String getMinTirDate() {
        return minTirDate;
    }

    public void setMinTirDate(String minTirDate) {
        this.minTirDate = minTirDate;
    }

    public String getMinTirPercent() {
        return minTirPercent;
    }

    public void setMinTirPercent(String minTirPercent) {
        this.minTirPercent = minTirPercent;
    }

    public String getMinTirTime() {
        return minTirTime;
    }

    public void setMinTirTime(String minTirTime) {
        this.minTirTime = minTirTime;
    }
}
