package unnamed;

/** The first half of a {@link Component}. Declares nothing. */
public interface LayoutBinding {
}
