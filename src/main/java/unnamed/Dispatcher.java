package unnamed;

/** The second half of a {@link Component}. Declares nothing. */
public interface Dispatcher {
}
