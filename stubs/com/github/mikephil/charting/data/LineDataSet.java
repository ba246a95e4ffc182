// Stand-in for MPAndroidChart's LineDataSet: MPAndroidChart is not served. One line: its points
// in x order, a colour, and whether the area below it is filled, in which colour (the label is not drawn).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    /**
     * These defaults differ from the library's light blue line and fill, which it draws
     * translucent.
     */
    private int color = Color.BLACK;
    private boolean drawFilled;
    private int fillColor = Color.LTGRAY;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getValues() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
