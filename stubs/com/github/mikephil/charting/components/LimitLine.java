// Stand-in for MPAndroidChart's LimitLine: MPAndroidChart is not served. A level drawn across
// the chart.
package com.github.mikephil.charting.components;

public class LimitLine {
    private final float limit;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }
}
