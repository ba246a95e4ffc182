package unnamed;

/** Base class of {@link AbstractEncoder}. Declares nothing. */
public abstract class BaseTransform {
}
