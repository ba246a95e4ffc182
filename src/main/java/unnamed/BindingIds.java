package unnamed;

/**
 * The launcher screens' name for the binding variable ids; BR holds them.
 */
public class BindingIds extends BR {
}
