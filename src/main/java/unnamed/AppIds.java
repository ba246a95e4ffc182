package unnamed;

/**
 * The personal centre screens' name for the binding variable ids; BR holds them.
 */
public class AppIds extends BR {
}
