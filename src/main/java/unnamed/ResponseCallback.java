/*
 * Has a single method, so a lambda can be passed wherever one is needed.
 */
package unnamed;

/**
 * Answer of a local query (database, device state), delivered once.
 */
public interface ResponseCallback<T> {

    void response(T data);
}
