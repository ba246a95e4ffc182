package unnamed;

/**
 * The settings screen's name for the binding variable ids; BR holds them.
 */
public class BindingVariables extends BR {
}
