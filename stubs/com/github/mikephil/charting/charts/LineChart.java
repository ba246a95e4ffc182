// Stand-in for MPAndroidChart's LineChart: MPAndroidChart is not served. It draws its lines (in
// order, each over the fill below it where the line has one) and then the limit lines, scaled into
// the axes' ranges (ranges not set are fitted to the data), and the no-data text when it holds no
// line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
    }

    /**
     * Axis labels, grid lines, legend, description, point circles and value texts are not drawn,
     * though the library draws them by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        List<Entry> points = new ArrayList<>();
        if (getData() != null) {
            for (LineDataSet set : getData().getDataSets()) {
                points.addAll(set.getValues());
            }
        }
        // The no-data text also shows when the data holds no points; the library shows it only
        // while the data is null.
        if (points.isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(0);
            canvas.drawText(getNoDataText(), getWidth() / 2f - paint.measureText(getNoDataText()) / 2, getHeight() / 2f, paint);
            return;
        }
        float[] x = range(getXAxis(), points, true);
        float[] y = range(getAxisLeft(), points, false);
        for (LimitLine line : getAxisLeft().getLimitLines()) {
            y[0] = Math.min(y[0], line.getLimit());
            y[1] = Math.max(y[1], line.getLimit());
        }
        float bottom = getHeight();
        paint.setStrokeWidth(2);
        for (LineDataSet set : getData().getDataSets()) {
            if (set.isDrawFilledEnabled() && !set.getValues().isEmpty()) {
                Path fill = new Path();
                fill.moveTo(scale(set.getValues().get(0).getX(), x, 0, getWidth()), bottom);
                for (Entry entry : set.getValues()) {
                    fill.lineTo(scale(entry.getX(), x, 0, getWidth()), scale(entry.getY(), y, bottom, 0));
                }
                fill.lineTo(scale(set.getValues().get(set.getValues().size() - 1).getX(), x, 0, getWidth()), bottom);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            paint.setColor(set.getColor());
            Entry previous = null;
            for (Entry entry : set.getValues()) {
                if (previous != null) {
                    canvas.drawLine(scale(previous.getX(), x, 0, getWidth()), scale(previous.getY(), y, bottom, 0),
                            scale(entry.getX(), x, 0, getWidth()), scale(entry.getY(), y, bottom, 0), paint);
                }
                previous = entry;
            }
        }
        paint.setColor(Color.LTGRAY);
        for (LimitLine line : getAxisLeft().getLimitLines()) {
            float lineY = scale(line.getLimit(), y, bottom, 0);
            canvas.drawLine(0, lineY, getWidth(), lineY, paint);
        }
    }

    /** The axis range, or the points' range where the axis sets none. */
    private static float[] range(AxisBase axis, List<Entry> points, boolean isX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry point : points) {
            float value = isX ? point.getX() : point.getY();
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // Unset ranges fit the data exactly; the library's y axis adds ten percent of the span
        // above and below.
        return new float[]{Float.isNaN(axis.getAxisMinimum()) ? min : axis.getAxisMinimum(),
                Float.isNaN(axis.getAxisMaximum()) ? max : axis.getAxisMaximum()};
    }

    private static float scale(float value, float[] range, float from, float to) {
        float span = range[1] - range[0];
        return span == 0 ? (from + to) / 2 : from + (value - range[0]) / span * (to - from);
    }
}
