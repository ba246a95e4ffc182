package unnamed;

/**
 * Outcome of a server call, delivered on the main thread.
 *
 * @param <T> type of the answer's data
 * @param <E> type of the data that comes with a failure
 */
public interface ApiCallback<T, E> {

    /**
     * The server answered code 200.
     *
     * @param desc the server's message
     */
    void onSuccess(T data, String desc);

    /**
     * No answer could be read: no connection, or a reply that is not the server's envelope.
     */
    void onError(String error);

    /**
     * The server answered with a failure code (401 included, after the screen has handled it).
     */
    void onFailure(int code, String msg, E data);
}
