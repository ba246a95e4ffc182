/*
 * Declares one hook, with no arguments and no result.
 */
package unnamed;

/** A key that can be handed back to its pool once {@link LinkedLruMap} no longer needs it. */
public interface Recyclable {
    void recycle();
}
