package unnamed;

/**
 * Another name of {@link ApiCallback}, used by some models.
 */
public interface DataCallback<T, E> extends ApiCallback<T, E> {
}
