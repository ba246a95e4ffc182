// Stand-in for MPAndroidChart's AxisBase: MPAndroidChart is not served. An axis holds its range
// (NaN until set: the chart then fits it to the data).
package com.github.mikephil.charting.components;

public class AxisBase {
    /**
     * NaN until set; the library returns the fitted range.
     */
    private float maximum = Float.NaN;
    private float minimum = Float.NaN;

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public float getAxisMinimum() {
        return minimum;
    }
}
