/*
 * Copies the trend tab's layout ids from R.layout into constants of the same names: three fragment
 * layouts, the stack's child, and the date item.
 */
package unnamed;

/**
 * The trend tab's layouts.
 */
public class TrendChartLayoutIds {
    /**
     * Each constant is read by name, so its place in this list carries no meaning.
     */
    public static final int dailytrendchart_fragment_daily_trend_chart = R.layout.dailytrendchart_fragment_daily_trend_chart;
    public static final int dailytrendchart_fragment_agp_atlas = R.layout.dailytrendchart_fragment_agp_atlas;
    public static final int dailytrendchart_fragment_multi_day_stack = R.layout.dailytrendchart_fragment_multi_day_stack;
    public static final int dailytrendchart_fragment_multi_day_stack_child1 = R.layout.dailytrendchart_fragment_multi_day_stack_child1;
    public static final int dailytrendchart_item_date = R.layout.dailytrendchart_item_date;
}
