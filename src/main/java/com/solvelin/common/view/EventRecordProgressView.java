/*
 * Maps record start times to x positions across the view's width and shares that mapping between
 * drawing and hit testing, so a tap lands on a dot exactly where the dot was drawn. setTimeRange
 * fixes the span and setRecords replaces the records. Both also set hours, so the last call made
 * decides the tick count, and both redraw.
 */
package com.solvelin.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvelin.common.entity.actionRecord.ActionRecordEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorPalette;

/**
 * A time line of life-event records: a tick for each hour of the range, a dot for each record at
 * its start time, coloured by its type. A tap on a dot tells the listener of that record.
 */
public class EventRecordProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds this view's own list: setRecords clears and refills it, so later adds or removes in
     * the caller's list do not show here.
     */
    private final List<ActionRecordEntity> records = new ArrayList<>();
    private long start;
    private long end;
    /**
     * Number of hour intervals; zero or less draws no ticks at all.
     */
    private int hours;
    private OnClickEventListener listener;

    public EventRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeRange(long start, long end, int hours) {
        this.start = start;
        this.end = end;
        this.hours = hours;
        invalidate();
    }

    public void setRecords(List<ActionRecordEntity> list, int hours) {
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        this.hours = hours;
        invalidate();
    }

    public void setOnClickEventListener(OnClickEventListener listener) {
        this.listener = listener;
    }

    private float xOf(long time) {
        // Linear map from time to x: with start 0, end 3600000 and width 600, a time of 900000
        // lands at x 150. An empty or reversed range puts every dot at x 0 instead of dividing by
        // zero.
        return end <= start ? 0 : (float) (time - start) / (end - start) * getWidth();
    }

    private float radius() {
        // A quarter of the height, so each dot spans the middle half of the view vertically.
        return getHeight() / 4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2);
        canvas.drawLine(0, middle, getWidth(), middle, paint);
        // Draws hours + 1 ticks so both ends get one: with hours 4 and width 400, ticks fall at 0,
        // 100, 200, 300 and 400. The hours > 0 test also guards the division below.
        for (int hour = 0; hours > 0 && hour <= hours; hour++) {
            float x = (float) hour / hours * getWidth();
            canvas.drawLine(x, middle - radius() / 2, x, middle + radius() / 2, paint);
        }
        for (ActionRecordEntity record : records) {
            // The modulo wraps types past the palette's end: with 8 colours, type 9 takes colour
            // 1.
            int type = record.getType();
            // One colour of the app's palette per record type (ActionRecordEnum 1..7).
            paint.setColor(ColorPalette.colors[type % ColorPalette.colors.length]);
            canvas.drawCircle(xOf(record.getStartTime()), middle, radius(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting counts, and only once a listener is set.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            for (ActionRecordEntity record : records) {
                // Tests x only, within twice the radius. When dots overlap, the first record in
                // list order wins.
                if (Math.abs(event.getX() - xOf(record.getStartTime())) <= radius() * 2) {
                    listener.onClickEvent(record);
                    return true;
                }
            }
        }
        // Returns true for every event so the view keeps the gesture; without consuming
        // ACTION_DOWN, no ACTION_UP would ever arrive.
        return true;
    }

    /**
     * Told of the record whose dot was tapped.
     */
    public interface OnClickEventListener {
        void onClickEvent(ActionRecordEntity entity);
    }
}
