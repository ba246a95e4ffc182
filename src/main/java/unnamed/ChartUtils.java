/*
 * Static helpers that prepare and fill an MPAndroidChart LineChart with glucose readings.
 * addLineData appends a data set to whatever LineData the chart already holds, so repeated calls
 * stack lines. showRecentHours clears the chart first and then adds a single line. X values always
 * come from toXValue, so axis bounds must be set in the same minute units or the lines fall
 * outside the view.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Glucose curves on a LineChart: x is the reading's time in minutes (toXValue), y its value in the
 * user's unit; the target range is drawn as two limit lines.
 */
public class ChartUtils {
    /**
     * Sets the text shown without data; with clear, also drops the lines the chart holds.
     */
    public static void initLineChart(Context context, LineChart chart, boolean clear) {
        chart.setNoDataText(context.getString(R.string.chart_noData));
        if (clear) {
            chart.clear();
        }
    }

    public static void setInteractive(LineChart chart, boolean interactive) {
        chart.setTouchEnabled(interactive);
    }

    /**
     * Marks the target range (mmol/L) on the chart, in the user's unit.
     */
    public static void setTargetRange(LineChart chart, float high, float low) {
        YAxis axis = chart.getAxisLeft();
        // Removing the old lines first means repeated calls leave exactly two limit lines instead
        // of piling them up.
        axis.removeAllLimitLines();
        axis.addLimitLine(new LimitLine(GlucoseFormatter.format(high)));
        axis.addLimitLine(new LimitLine(GlucoseFormatter.format(low)));
    }

    /**
     * The x value of a time: whole minutes since the epoch.
     */
    public static long toXValue(long millis) {
        // Integer division truncates, e.g. 90000 ms gives 1, so readings within the same minute
        // share an x value.
        return millis / 60000L;
    }

    /**
     * Adds one line of the valid readings of the list, in the list's order.
     */
    public static void addLineData(LineChart chart, List<BloodGlucoseEntity> list) {
        List<Entry> entries = new ArrayList<>();
        for (BloodGlucoseEntity entity : list) {
            // Readings that fail isValid are dropped, so the line can have fewer points than the
            // list has entries.
            if (entity.isValid()) {
                entries.add(new Entry(toXValue(entity.getProcessedTimeMill()), GlucoseFormatter.format(entity.getGlucoseValue())));
            }
        }
        // Reusing the chart's data keeps the earlier lines. After a clear, getData is null and a
        // fresh LineData starts.
        LineData data = chart.getData() == null ? new LineData() : chart.getData();
        // The label is the first reading's BLE name, or empty text for an empty list.
        LineDataSet dataSet = new LineDataSet(entries, list.isEmpty() ? "" : list.get(0).getBleName());
        // The colour cycles through the palette by set index, so with fourteen colours the 15th
        // set reuses the first.
        dataSet.setColor(ColorPalette.colors[data.getDataSetCount() % ColorPalette.colors.length]);
        data.addDataSet(dataSet);
        chart.setData(data);
    }

    /**
     * Shows the list as one line on an X axis from the given number of hours before the next
     * whole hour to that hour.
     */
    public static void showRecentHours(LineChart chart, int hours, List<BloodGlucoseEntity> list) {
        long now = System.currentTimeMillis();
        // Rounds up to the next whole hour of epoch time. A moment exactly on the hour still moves
        // a full hour ahead, since now % 3600000 is then 0.
        long end = now + 3600000L - now % 3600000L;
        chart.getXAxis().setAxisMaximum(toXValue(end));
        // hours is widened to long by the multiplication, so large hour counts do not overflow
        // int.
        chart.getXAxis().setAxisMinimum(toXValue(end - hours * 3600000L));
        chart.clear();
        addLineData(chart, list);
    }

    /**
     * Redraws the chart; the chart has no animation, so animate changes nothing.
     */
    public static void refreshChart(LineChart chart, boolean animate) {
        chart.invalidate();
    }
}
