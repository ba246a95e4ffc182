package unnamed;

/**
 * The trend tab's name for the binding variable ids; BR holds them.
 */
public class TrendChartBindingIds extends BR {
}
