/*
 * Exposes a LayoutBinding and a Dispatcher through two accessors.
 */
package unnamed;

public interface Component {
    LayoutBinding getPrimary();

    Dispatcher getSecondary();
}
