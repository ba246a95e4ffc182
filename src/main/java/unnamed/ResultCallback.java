package unnamed;

/**
 * Another name of {@link ApiCallback}, used by some models.
 */
public interface ResultCallback<T, E> extends ApiCallback<T, E> {
}
