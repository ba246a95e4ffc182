package unnamed;

/**
 * The daily tab's name for the binding variable ids; BR holds them.
 */
public class DailyBsBindingIds extends BR {
}
