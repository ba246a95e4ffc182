package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * Formats chart values into labels.
 */
public interface ValueFormatter {

    /**
     * Formats a value into a label.
     *
     * @param value        the value to be formatted
     * @param entry        the entry being drawn
     * @param dataSetIndex the index of the DataSet the Entry belongs to
     * @param chartAxis    the chart axis
     * @return the formatted label
     */
    String format(float value, Entry entry, int dataSetIndex,
                  ChartAxis chartAxis);
}
