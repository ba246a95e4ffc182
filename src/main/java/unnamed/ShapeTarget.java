package unnamed;

/** What a {@link ShapeDrawer} draws on. Declares nothing. */
public interface ShapeTarget {
}
