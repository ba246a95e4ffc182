// Stand-in for MPAndroidChart's Entry: MPAndroidChart is not served, so only the x/y pair is kept.
package com.github.mikephil.charting.data;

/** One chart point: an x value and a y value. */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
